#!/usr/bin/env bash
# Makes the Android part of the class path with Debian's aapt v1 (see shared/ANDROID-BUILD.md):
# unzips the AARs, rewrites the aapt2-only syntax of their res/ and the app's, links everything into
# target/resources.ap_ with the R classes, compiles those and unzips each library's classes into target/classes.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
app=$(cd "$here/../src/main" && pwd)
t=$here/target
out=$t/classes
# Nothing to do when the resources and the manifest are older than the last link.
if [ -f "$t/resources.ap_" ] && [ -z "$(find "$app/res" "$app/AndroidManifest.xml" "$0" "$t/aars" -newer "$t/resources.ap_")" ]; then exit 0; fi
rm -rf "$t/aar" "$t/res" "$t/r-src" "$t/android-stub"
mkdir -p "$t/aar" "$t/res" "$t/r-src" "$out" "$t/android-stub/res/values"

# A one-attribute "android" package for android:lStar (API 31), which framework-res.apk (API 29) lacks.
cat > "$t/android-stub/AndroidManifest.xml" <<'XML'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
XML
cat > "$t/android-stub/res/values/public.xml" <<'XML'
<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>
XML
aapt package -f -x -M "$t/android-stub/AndroidManifest.xml" -S "$t/android-stub/res" -F "$t/android-stub.apk" 2>/dev/null

# Copies a res/ folder and rewrites what aapt v1 rejects; no symbol is added or removed.
copy_res() {
  local from=$1 to=$2
  cp -r "$from" "$to"
  rm -rf "$to"/values-v3[0-9] "$to"/*-v3[0-9]
  find "$to" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
    's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr)\s+format="[^"]*"(\s+name="android:[^"]+")/$1$2/g; s/(<attr\s+name="android:[^"]+")\s+format="[^"]*"/$1/g' {} +
  find "$to" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
  if [ -d "$to/navigation" ]; then
    mkdir -p "$to/xml" "$to/values"
    for f in "$to"/navigation/*.xml; do [ -f "$f" ] || continue
      n=$(basename "$f" .xml)
      mv "$f" "$to/xml/$n.xml"
      echo "<resources><item type=\"navigation\" name=\"$n\">@xml/$n</item></resources>" > "$to/values/navigation_$n.xml"
    done
    rmdir "$to/navigation"
  fi
}

copy_res "$app/res" "$t/res/app"
res_args=(-S "$t/res/app")
packages=()
for f in "$t"/aars/*.aar; do
  n=$(basename "$f" .aar)
  d=$t/aar/$n
  unzip -q -o "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$out"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$out"; done
  if [ -d "$d/res" ] || [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
  if [ -d "$d/res" ]; then
    copy_res "$d/res" "$t/res/$n"
    res_args+=(-S "$t/res/$n")
  fi
done

aapt package -f -m --auto-add-overlay --no-version-vectors -M "$app/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -I "$t/android-stub.apk" "${res_args[@]}" \
  --custom-package ru.drararen --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$t/r-src" -F "$t/resources.ap_"
find "$t/r-src" -name '*.java' > "$t/r-sources.txt"
javac -nowarn --release 17 -d "$out" @"$t/r-sources.txt"

mkdir -p "$out/com/android/tools"
cat > "$out/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$app/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=ru.drararen
PROPS
