package compat;

import secondary.SecondaryBase;

// Kept only as a deprecated alias of its base type.
@Deprecated
public final class DeprecatedAliasTwo extends SecondaryBase {
}
