package app.coroutines.continuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WaiterRegistryTest {
    @Test
    public void aResultCompletesTheRegistryOnceAndIsNoWaiter() {
        // addWaiter gives a different value before any result (1), after a result (3) and after
        // cancel (2); these asserts pin each of those cases.
        WaiterRegistry<Object> registry = new WaiterRegistry<>();
        assertEquals(1, registry.addWaiter("waiter"));
        assertTrue(registry.tryResume("result", null));
        assertEquals("result", registry.result);
        // Only the first tryResume wins; a later one is refused and the first result stays.
        assertFalse(registry.tryResume("late", null));
        assertEquals("result", registry.result);
        assertEquals(3, registry.addWaiter("another"));
    }

    @Test
    public void aCancelledRegistryRefusesResults() {
        WaiterRegistry<Object> registry = new WaiterRegistry<>();
        registry.cancel(new RuntimeException());
        assertFalse(registry.tryResume("result", null));
        assertEquals(2, registry.addWaiter("waiter"));
    }
}
