#!/usr/bin/env bash
# The sources the build compiles: src/main/java and every stubs/*/ folder (replacements for
# libraries and services that can't be had here), less the files that README.md's section
# "Left out of the build" lists (lines "- `path`: why").
#   sources.sh OUT_DIR
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out=$1
rm -rf "$out"; mkdir -p "$out"
cp -r "$root"/src/main/java/. "$out"/
for d in "$root"/stubs/*/; do
  [ -d "$d" ] && cp -r "$d". "$out"/
done
sed -n 's/^- `src\/main\/java\/\([^`]*\)`.*/\1/p' "$root/README.md" | while IFS= read -r f; do
  rm -f "$out/$f"
done
find "$out" -type f ! -name '*.java' ! -name '*.kt' -delete
