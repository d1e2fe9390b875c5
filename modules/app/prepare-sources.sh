#!/bin/bash
# Lays the sources that the build compiles into TARGET/included-src: src/main/java less the
# files listed in excluded-sources.txt, or all of it when ALL is true (mvn -Dall=true), plus the
# stand-ins under stubs/java.
set -e
root=$1; target=$2; all=$3
# Classes of files left out since the last build must not stand in for them: start clean.
rm -rf "$target/included-src" "$target/classes"; mkdir -p "$target/included-src"
cd "$root/src/main/java"
if [ "$all" = true ]; then
  find . -name '*.kt' -o -name '*.java' | sort > "$target/included.txt"
else
  grep -v '^\s*#' "$root/excluded-sources.txt" | sed 's/\s*$//; /^$/d; s#^#./#' | sort -u > "$target/excluded.txt"
  find . \( -name '*.kt' -o -name '*.java' \) | sort | comm -23 - "$target/excluded.txt" > "$target/included.txt"
fi
xargs -a "$target/included.txt" cp --parents -l -t "$target/included-src" 2>/dev/null || \
  xargs -a "$target/included.txt" cp --parents -t "$target/included-src"
# Stand-ins for outside code that no registry serves (see README) compile with the app.
if [ -d "$root/stubs/java" ]; then
  (cd "$root/stubs/java" && find . \( -name "*.kt" -o -name "*.java" \) | xargs -r cp --parents -t "$target/included-src")
fi
echo "included sources: $(wc -l < "$target/included.txt")"
