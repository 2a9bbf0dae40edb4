#!/usr/bin/env python3
"""Rewrites the AARs' resources (written for aapt2) into a form that Debian's aapt (v1) reads.

usage: aar-res.py AAR_DIR OUT_DIR  -> OUT_DIR/<name>/res for each AAR with resources, and
OUT_DIR/packages.txt with the packages of those AARs (for --extra-packages).
framework-res.apk is API 29: references to newer framework resources (lStar, the system_*
palette) are dropped here.
"""
import os, re, sys, shutil

aar_dir, out_dir = sys.argv[1], sys.argv[2]
NEWER = re.compile(r"android:lStar|@android:color/system_(neutral|accent)|@android:attr/lStar")


def macros_of(res):
    found = {}
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                text = open(os.path.join(root, f), encoding="utf-8").read()
                for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                    found[name] = value.strip()
    return found


def inline(text, macros):
    for _ in range(5):
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


def rewrite_values(text, macros):
    text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
    text = inline(text, macros)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    # drop whole elements that name framework resources newer than API 29
    text = re.sub(r'\s*<item name="android:lStar"[^>]*>[^<]*</item>', "", text)
    text = re.sub(r'\s*<attr name="android:lStar"[^>]*/>', "", text)

    def styleable(m):
        seen, out = set(), []
        for line in re.findall(r'<attr\b[^>]*?(?:/>|>.*?</attr>)|[^<]+|<[^>]*>', m.group(0), re.S):
            a = re.match(r'<attr\b[^>]*?\bname="([^"]+)"', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith("android:"):
                    line = re.sub(r'\s+format="[^"]*"', "", line)
            out.append(line)
        return "".join(out)
    text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", styleable, text, flags=re.S)
    return text


def rewrite_xml(text, macros, layout):
    text = inline(text, macros)
    text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
    if layout:
        text = text.replace('"@id/', '"@+id/')
    return text


os.makedirs(out_dir, exist_ok=True)
packages = []
for name in sorted(os.listdir(aar_dir)):
    res = os.path.join(aar_dir, name, "res")
    manifest = os.path.join(aar_dir, name, "AndroidManifest.xml")
    if not os.path.isdir(res) or not any(files for _, _, files in os.walk(res)):
        continue
    pkg = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
    if pkg not in packages:
        packages.append(pkg)
    macros = macros_of(res)
    dest = os.path.join(out_dir, name, "res")
    dropped, texts = set(), {}
    for root, _, files in os.walk(res):
        folder = os.path.basename(root)
        for f in files:
            src = os.path.join(root, f)
            target = os.path.join(dest, os.path.relpath(src, res))
            if not f.endswith(".xml"):
                os.makedirs(os.path.dirname(target), exist_ok=True)
                shutil.copyfile(src, target)
                continue
            text = open(src, encoding="utf-8").read()
            if not folder.startswith("values") and "@android:color/system_" in text:
                # a v31+ variant: drop it, and (below) what names it in the same qualifier
                dropped.add((folder.split("-", 1)[-1], folder.split("-")[0] + "/" + f[:-4]))
                continue
            if folder.startswith("values"):
                text = rewrite_values(text, macros)
            else:
                text = rewrite_xml(text, macros, folder.startswith("layout"))
            texts[target] = (folder, text)
    names = {n for _, n in dropped} | {"android:color/system_"}
    while names:
        found = set()
        def named(t):
            return any(re.search("@" + re.escape(n) + (r"" if n.endswith("_") else r"(?![\w.])"), t) for n in names)
        for target, (folder, text) in list(texts.items()):
            if not re.search(r"-v3\d", folder):
                continue
            if not folder.startswith("values"):
                if named(text):
                    found.add(folder.split("-")[0] + "/" + os.path.basename(target)[:-4])
                    del texts[target]
                continue
            def keep(m):
                if named(m.group(0)):
                    found.add(m.group(1) + "/" + m.group(2))
                    return ""
                return m.group(0)
            text = re.sub(r'\s*<(color|dimen|item|style)\b[^>]*name="([^"]+)"[^>]*>(?:[^<]|<(?!/\1>))*</\1>', keep, text)
            texts[target] = (folder, text)
        names = {n.replace("item/", "color/") for n in found}
    for target, (folder, text) in texts.items():
        os.makedirs(os.path.dirname(target), exist_ok=True)
        open(target, "w", encoding="utf-8").write(text)
open(os.path.join(out_dir, "packages.txt"), "w").write(":".join(packages))
