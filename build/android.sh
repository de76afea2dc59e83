#!/usr/bin/env bash
# Build step that Maven runs in generate-sources (pom.xml): unpacks the AARs that
# maven-dependency-plugin copied to target/aar, rewrites AppIntro to androidx, puts the libraries'
# classes into target/classes, links the app's and the libraries' resources with Debian's aapt
# (R classes and target/resources.ap_) and tells Robolectric where they are.
# Arguments: aapt, framework-res.apk, the class path that runs build/Jetify.java.
set -euo pipefail
aapt=$1 framework=$2 jetifier_cp=$3
t=target
rm -rf "$t/aar-x" "$t/generated-sources/r" "$t/test-libs"
mkdir -p "$t/aar-x" "$t/generated-sources/r" "$t/classes" "$t/test-libs" "$t/test-classes/com/android/tools"

res=() packages=()
for aar in "$t"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aar-x/$name
  if [[ $name == com.github.paolorotolo.appintro-* ]]; then
    java -cp "$jetifier_cp" build/Jetify.java "$aar" "$t/aar-x/$name-androidx.aar"
    aar=$t/aar-x/$name-androidx.aar
  fi
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 does not take some forms that newer library resources use.
    find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
      -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

"$aapt" package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" -A src/main/assets

# Robolectric's own AARs (androidx.test) for the test class path.
for aar in "$t"/test-aar/*.aar; do
  unzip -qo -d "$t/test-libs" "$aar" classes.jar && unzip -qo "$t/test-libs/classes.jar" -d "$t/test-libs" -x 'META-INF/*'
  rm -f "$t/test-libs/classes.jar"
done

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.lantedex.mhtfilecreator
PROPS
