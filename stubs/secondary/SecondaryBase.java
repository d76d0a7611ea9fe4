package secondary;

/**
 * Stand-in for the unnamed base type that compat.DeprecatedAliasTwo is a deprecated alias of; no
 * served library has it and the alias uses none of its members.
 */
public class SecondaryBase {
}
