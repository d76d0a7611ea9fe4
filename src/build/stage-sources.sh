#!/bin/bash
# Stages src/main/java for kotlinc and javac, leaving out the files that the pom lists as not
# building yet (paths relative to src/main/java, separated by white space).
# usage: stage-sources.sh BASEDIR "LIST"
set -euo pipefail
BASE=$1; OUT=$BASE/target/staged-java
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
for f in $2; do rm -rf "${OUT:?}/$f"; done
