#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, rewrites the aapt2-only <id name/> form, and runs Debian's
# aapt once: R.java for the app and every AAR package with resources, and the resource apk.
set -euo pipefail
target=$1; aapt=$2; fw=$3
base=$(cd "$target/.." && pwd)
stamp="$target/aapt.stamp"
if [ -f "$stamp" ] && [ -z "$(find "$base/src/main/res" "$base/src/main/AndroidManifest.xml" "$base/pom.xml" -newer "$stamp" -print -quit)" ]; then
  exit 0
fi
for kind in main test; do
  mkdir -p "$target/aar/$kind"
  for f in "$target"/aar-files/$kind/*.aar; do
    [ -e "$f" ] || continue
    d="$target/aar/$kind/$(basename "$f" .aar)"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
  done
done
sed -i -E 's/<id( )/<item type="id"\1/g' "$target"/aar/main/*/res/values*/*.xml 2>/dev/null || true
args=(); pkgs=()
for d in "$target"/aar/main/*/; do
  case "$d" in */qmui-*) continue ;; esac   # classes only (see pom.xml)
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rdir="$target/generated-sources/r"; rm -rf "$rdir"; mkdir -p "$rdir"
extra=$(IFS=:; echo "${pkgs[*]}")
"$aapt" package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${args[@]}" ${extra:+--extra-packages "$extra"} -J "$rdir" -F "$target/app-res.apk"
touch "$stamp"
