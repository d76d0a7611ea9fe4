package generators;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the R8-merged seed lambda that app.sequence.GeneratorSequence starts from (no
 * library class has it): a () -> T? that gives null, so the sequence it seeds is empty.
 */
public final class EmptyGenerator implements Function0<Object> {

    public static final EmptyGenerator INSTANCE = new EmptyGenerator();

    @Override
    public Object invoke() {
        return null;
    }
}
