#!/bin/bash
# Makes cn.com.veltavia.renrotec.R and the binary resource table (target/resources.ap_) with
# Debian's aapt, with the ActionBarSherlock AAR's resources beside the app's own.
set -e
cd "$(dirname "$0")/.."
t=${1:-target}
aar=$t/aar
for lib in actionbarsherlock monitor; do
	if [ ! -f $aar/$lib/classes.jar ]; then
		mkdir -p $aar/$lib && (cd $aar/$lib && jar xf ../$lib.aar)
	fi
done
mkdir -p $t/classes $t/generated-sources/r $t/res-pinned/values
python3 build/public.py > $t/res-pinned/values/public.xml
(cd $t/classes && jar xf ../aar/actionbarsherlock/classes.jar com android)
aapt package -f -m --auto-add-overlay --extra-packages com.actionbarsherlock \
	-J $t/generated-sources/r -M src/main/AndroidManifest.xml -A src/main/assets \
	-S src/main/res -S $t/res-pinned -S $aar/actionbarsherlock/res \
	-I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
