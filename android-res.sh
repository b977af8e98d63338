#!/usr/bin/env bash
# Does what Android's Gradle plugin would, for Maven: unpacks the AARs that Maven copied to
# target/aar, puts their classes on the class path (target/classes), and has Debian's aapt merge
# their resources with the app's into R and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
res=(-S src/main/res)
packages=()
# Sorted by path, appcompat-v7 comes before coordinatorlayout, and that before support-compat,
# which both depend on: libraries that depend on others come before those others.
for aar in $(find "$t/aar" -name '*.aar' | sort); do
	dir=${aar%.aar}
	unzip -qo "$aar" -d "$dir"
	unzip -qo "$dir/classes.jar" -d "$t/classes"
	if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
	if [ -s "$dir/R.txt" ]; then
		packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
	fi
done
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
	-I /usr/share/android-framework-res/framework-res.apk \
	--extra-packages "$(IFS=:; echo "${packages[*]}")" \
	-J "$t/generated-sources/r" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=qualanex.koplo.dangdut
EOF
