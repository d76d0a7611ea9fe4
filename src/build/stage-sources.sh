#!/bin/bash
# Stages src/main/java and stubs/ for kotlinc and javac, leaving out the files that the pom lists
# as not building yet (paths relative to the project root, separated by white space).
# usage: stage-sources.sh BASEDIR "LIST" [BUILD_DIR]
set -euo pipefail
BASE=$1; T=${3:-$BASE/target}
rm -rf "$T/staged-java" "$T/staged-stubs"; mkdir -p "$T/staged-java" "$T/staged-stubs"
cp -r "$BASE/src/main/java/." "$T/staged-java/"
[ -d "$BASE/stubs" ] && cp -r "$BASE/stubs/." "$T/staged-stubs/"
for f in $2; do
  case $f in
    src/main/java/*) rm -rf "${T:?}/staged-java/${f#src/main/java/}" ;;
    stubs/*) rm -rf "${T:?}/staged-stubs/${f#stubs/}" ;;
  esac
done
