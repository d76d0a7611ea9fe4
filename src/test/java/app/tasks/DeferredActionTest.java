package app.tasks;

import org.junit.Test;

public class DeferredActionTest {
    @Test
    public void kindZeroHandsItsTargetOnAndReturns() {
        // Passes only if run() with kind 0 returns without throwing.
        new DeferredAction(new Object(), 0).run();
    }
}
