package compat;

import primary.PrimaryBase;

// Kept only as a deprecated alias of its base type.
@Deprecated
public final class DeprecatedAliasOne extends PrimaryBase {
}
