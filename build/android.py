#!/usr/bin/env python3
"""Build step that stands in for the Android Gradle plugin under Maven.

Unpacks the AARs that maven-dependency-plugin copied (their classes.jar and libs/*.jar onto the
class path), links the app's and the AARs' resources with Debian's aapt into R.java and a
resource APK, and writes the test_config.properties through which Robolectric finds them.
Usage: android.py BASEDIR TARGETDIR
"""
import glob
import os
import re
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.tortator.fluently"
# Packages whose R the app's own files import besides APP_PACKAGE.
OWN_PACKAGES = ["com.common", "app.ui"]


def unpack(aar_dir, unpacked, classes):
    """Unpacks each AAR once; returns [(package, res dir or None, has symbols)]."""
    found = []
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        dest = os.path.join(unpacked, os.path.basename(aar)[:-4])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            jars = [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar"))
            for jar in jars:
                if os.path.isfile(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes)
        with open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        res = os.path.join(dest, "res")
        symbols = os.path.join(dest, "R.txt")
        has_symbols = os.path.isfile(symbols) and os.path.getsize(symbols) > 0
        found.append((package, res if os.path.isdir(res) else None, has_symbols))
    return found


def main(base, target):
    main_dir = os.path.join(base, "src", "main")
    libraries = unpack(os.path.join(target, "aars"), os.path.join(target, "aar"),
                       os.path.join(target, "classes"))
    unpack(os.path.join(target, "test-aars"), os.path.join(target, "test-aar"),
           os.path.join(target, "test-classes"))

    generated = os.path.join(target, "generated-sources", "aapt")
    os.makedirs(generated, exist_ok=True)
    resource_apk = os.path.join(target, "resources.ap_")
    manifest = os.path.join(main_dir, "AndroidManifest.xml")
    assets = os.path.join(main_dir, "assets")
    packages = OWN_PACKAGES + sorted({p for p, _, symbols in libraries if symbols})
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest,
               "-S", os.path.join(main_dir, "res")]
    for _, res, _ in libraries:
        if res:
            command += ["-S", res]
    command += ["-A", assets, "-I", FRAMEWORK, "--extra-packages", ":".join(packages),
                "-J", generated, "-F", resource_apk]
    subprocess.run(command, check=True)

    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\nandroid_merged_assets=%s\n"
                "android_resource_apk=%s\nandroid_custom_package=%s\n"
                % (manifest, assets, resource_apk, APP_PACKAGE))


if __name__ == "__main__":
    main(sys.argv[1], sys.argv[2])
