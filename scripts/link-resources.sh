#!/bin/bash
# Run by Maven at generate-sources. Maven puts no AAR on a class path, so this unpacks the AARs
# copied to target/aars (main) and target/test-aars (test only): their classes go to
# target/classes or target/test-aar-classes (on the tests' class path). The main AARs' res/ is
# linked by aapt with the app's resources and assets into target/resources.ap_ (read by
# Robolectric), writing R.java for the app and for each library package into
# target/generated-sources/r.
set -e
cd "$(dirname "$0")/.."
res=()
packages=()
for kind in aars test-aars; do
  classes=target/classes
  [ "$kind" = test-aars ] && classes=target/test-aar-classes
  mkdir -p "$classes"
  for aar in target/$kind/*.aar; do
    dir=target/unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "../../../$aar")
    [ -f "$dir/classes.jar" ] && (cd "$classes" && jar xf "../../$dir/classes.jar")
    if [ "$kind" = aars ]; then
      [ -d "$dir/res" ] && res+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
mkdir -p target/generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -0 mp3 \
  -S src/main/res "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r -F target/resources.ap_ --extra-packages "$extra"
