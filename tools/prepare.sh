#!/usr/bin/env bash
# Build step run by Maven in generate-sources (pom.xml, exec-maven-plugin):
# 1. unpacks each AAR that maven-dependency-plugin copied to target/aars/{main,test}: its classes
#    (classes.jar, libs/*.jar) into target/classes or target/test-classes, its res/ and manifest;
# 2. runs Debian's aapt over src/main/res and every main AAR's res: R.java for each package, and
#    target/resources.ap_ for Robolectric, with the assets (src/main/assets and Leaflet's dist folder);
# 3. copies src/main/java, less the files named in left-out.txt, to target/generated-sources/main.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
stamp=$t/aar/.unpacked
if [ ! -f "$stamp" ] || [ -n "$(find $t/aars pom.xml -newer "$stamp" -print -quit)" ]; then
  rm -rf $t/aar
  for scope in main test; do
    classes=$t/classes; [ $scope = test ] && classes=$t/test-classes
    mkdir -p "$classes"
    for aar in $t/aars/$scope/*.aar; do
      [ -e "$aar" ] || continue
      d=$t/aar/$scope/$(basename "$aar" .aar)
      mkdir -p "$d"
      unzip -qo "$aar" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
      for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qo "$jar" -d "$classes"
      done
      if [ -d "$d/res" ]; then
        # Debian's aapt is older than the AARs
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' {} +
      fi
    done
  done
  touch "$stamp"
fi

res=(-S src/main/res)
# the Kotlin screens of app.weather read their strings from app.weather.R
packages=(app.weather)

for d in $t/aar/main/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# the assets: src/main/assets, and Leaflet's dist folder beside the map pages
rm -rf $t/assets && mkdir -p $t/assets/leaflet
cp -r src/main/assets/. $t/assets/
cp -r $t/webjars/META-INF/resources/webjars/leaflet/1.9.4/dist/. $t/assets/leaflet/
rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors --min-sdk-version 23 --target-sdk-version 35 \
  -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" -A $t/assets \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -J $t/generated-sources/r -F $t/resources.ap_

src=$t/generated-sources/main
rm -rf $src && mkdir -p $src
(cd src/main/java && find . -type f | sed 's#^\./##' | grep -vxF -f <(grep -v '^#' ../../../left-out.txt) \
  | tar -cf - -T -) | tar -xf - -C $src
