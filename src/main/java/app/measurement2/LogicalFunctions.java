package app.measurement2;

import java.util.List;

public final class LogicalFunctions extends ExtensionFunction {
    public LogicalFunctions() {
        this.supportedCommands.add(Command.AND);
        this.supportedCommands.add(Command.NOT);
        this.supportedCommands.add(Command.OR);
    }

    @Override
    public final Value evaluate(String name, androidx.fragment.app.p0_2 scope, List list) {
        Command command = EvalUtils.lookupCommand(name);
        switch (command.ordinal()) {
            case 1:
                Value andLeft = scope.m((Value) args.ArgumentUtils.requireArgument(Command.AND, 2, list, 0));
                if (!andLeft.booleanValue()) {
                    return andLeft;
                }
                return scope.m((Value) list.get(1));
            case 50:
                Value orLeft = scope.m((Value) args.ArgumentUtils.requireArgument(Command.OR, 2, list, 0));
                if (orLeft.booleanValue()) {
                    return orLeft;
                }
                return scope.m((Value) list.get(1));
            case 47:
                return new BooleanValue(!scope.m((Value) args.ArgumentUtils.requireArgument(Command.NOT, 1, list, 0)).booleanValue());
            default:
                throwUnsupported(name);
                throw null;
        }
    }
}
