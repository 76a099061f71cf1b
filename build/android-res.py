#!/usr/bin/env python3
"""Android resource step of the Maven build (generate-sources).

Unpacks every AAR that maven-dependency-plugin copied to target/aars: classes.jar (and libs/*.jar) into
target/classes, res/ into target/aar-res/ with the edits Debian's aapt v1 needs, then links the app's res
with them against the framework's resources, writing R.java for the app, every library and the packages
in build/r-packages.txt, the resource APK, and Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(root, "target")
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
res_out = os.path.join(target, "aar-res")
framework = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.rennero.sellquick"


def unpack():
    """Classes into target/classes; res and the manifest's package kept for aapt."""
    os.makedirs(classes, exist_ok=True)
    libs = []
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        lib = name[:-4]
        with zipfile.ZipFile(os.path.join(aars, name)) as z:
            for entry in z.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with z.open(entry) as jar, zipfile.ZipFile(jar) as jz:
                        for member in jz.namelist():
                            if member.endswith((".class", ".kotlin_module")) or not member.startswith("META-INF"):
                                jz.extract(member, classes)
            package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
            res = [e for e in z.namelist() if e.startswith("res/") and not e.endswith("/")]
            if not res:
                continue
            dest = os.path.join(res_out, lib)
            for entry in res:
                folder = entry.split("/")[1]
                version = re.search(r"-v(\d+)$", folder)
                if version and int(version.group(1)) >= 31:
                    continue  # edit 1: API 31+ folders name framework resources aapt's API 29 lacks
                path = os.path.join(dest, entry)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(z.read(entry))
            libs.append((package, os.path.join(dest, "res")))
    return libs


def edit(res_dirs):
    """The edits of GUIDE.md 'Build facts' on the copies of the libraries' XML resources."""
    macros = {}
    for d in res_dirs:
        for folder, _, files in os.walk(d):
            for f in files:
                if f.endswith(".xml"):
                    text = open(os.path.join(folder, f), encoding="utf-8").read()
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for d in res_dirs:
        for folder, _, files in os.walk(d):
            for f in files:
                if not f.endswith(".xml"):
                    continue
                path = os.path.join(folder, f)
                text = old = open(path, encoding="utf-8").read()
                text = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', text)
                text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
                text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, text, flags=re.S)
                text = text.replace('="@id/', '="@+id/')
                text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                if text != old:
                    open(path, "w", encoding="utf-8").write(text)


def styleable(match):
    seen = set()

    def attr(m):
        name = re.search(r'name="([^"]+)"', m.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        if name.startswith("android:") and m.group(0).endswith("/>"):
            return '<attr name="%s"/>' % name
        return m.group(0)

    return re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', attr, match.group(0), flags=re.S)


def link(libs):
    gen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra_file = os.path.join(root, "build", "r-packages.txt")
    own = [l.strip() for l in open(extra_file) if l.strip() and not l.startswith("#")] if os.path.exists(extra_file) else []
    packages = sorted({p for p, _ in libs} | set(own))
    # The merged manifest: placeholders (${applicationId}) take the app's package, as the Android build does.
    manifest = os.path.join(target, "AndroidManifest.xml")
    with open(os.path.join(root, "src/main/AndroidManifest.xml")) as src, open(manifest, "w") as out:
        out.write(src.read().replace("${applicationId}", APP_PACKAGE))
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", framework,
           "-S", os.path.join(root, "src/main/res")]
    for _, res in libs:
        cmd += ["-S", res]
    cmd += ["-J", gen, "-F", os.path.join(target, "resources.ap_"), "--extra-packages", ":".join(packages)]
    subprocess.run(cmd, check=True)
    props = os.path.join(target, "generated-test-resources", "com", "android", "tools")
    os.makedirs(props, exist_ok=True)
    assets = os.path.join(root, "src/main/assets")
    with open(os.path.join(props, "test_config.properties"), "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_merged_manifest=%s\n" % manifest)
        f.write("android_merged_assets=%s\n" % assets)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    shutil.rmtree(res_out, ignore_errors=True)
    libs = unpack()
    edit([res for _, res in libs])
    link(libs)
