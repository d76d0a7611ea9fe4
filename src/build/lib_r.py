#!/usr/bin/env python3
"""Writes one R class per library package (from each AAR manifest's package=), holding the names
in that AAR's R.txt with the final ids from the app's R.txt, as Android's Gradle build does.
usage: lib_r.py TARGET/aars APP_R.txt OUT_DIR APP_PACKAGE"""
import os, re, sys

aars, app_r, out, app_pkg = sys.argv[1:5]
final = {}
with open(app_r) as fh:
    for line in fh:
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        final[(typ, name)] = (kind, value)

by_pkg = {}
for lib in sorted(os.listdir(aars)):
    d = os.path.join(aars, lib)
    man, rtxt = os.path.join(d, "AndroidManifest.xml"), os.path.join(d, "R.txt")
    if not (os.path.isfile(man) and os.path.isfile(rtxt)):
        continue
    m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
    if not m or m.group(1) == app_pkg:
        continue
    names = by_pkg.setdefault(m.group(1), set())
    with open(rtxt) as fh:
        for line in fh:
            parts = line.split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in final:
                names.add((parts[1], parts[2]))

for pkg, names in by_pkg.items():
    types = {}
    for typ, name in names:
        types.setdefault(typ, []).append(name)
    lines = [f"package {pkg};", "", "public final class R {"]
    for typ in sorted(types):
        lines.append(f"  public static final class {typ} {{")
        for name in sorted(types[typ]):
            kind, value = final[(typ, name)]
            if kind == "int[]":
                lines.append(f"    public static final int[] {name} = {value};")
            else:
                lines.append(f"    public static final int {name} = {value};")
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out, *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as fh:
        fh.write("\n".join(lines) + "\n")
