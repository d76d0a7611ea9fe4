package app.measurement2;

public interface ExpressionEvaluator {
    androidx.fragment.app.p0_2 evaluate(Value variable);
}
