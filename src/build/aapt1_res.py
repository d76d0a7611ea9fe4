#!/usr/bin/env python3
"""Rewrites the unpacked AARs' res in place so that Debian's aapt 1 reads it:
<id name/> as <item type="id">, material's <macro>s inlined, a repeated <attr> in one
declare-styleable dropped, format= dropped from android: attrs, percent dimens as items,
"@id/x" as "@+id/x" outside values/.  usage: aapt1_res.py TARGET/aars"""
import os, re, sys

root = sys.argv[1]
files = []
for lib in sorted(os.listdir(root)):
    res = os.path.join(root, lib, "res")
    for d, _, names in os.walk(res):
        files += [os.path.join(d, n) for n in names if n.endswith(".xml")]

MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
macros = {}
texts = {}
for f in files:
    with open(f, encoding="utf-8") as fh:
        texts[f] = fh.read()
    for name, value in MACRO.findall(texts[f]):
        macros[name] = value.strip()


def styleable(m):
    seen = set()

    def attr(a):
        name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        return a.group(0)
    return re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', attr, m.group(0), flags=re.S)


for f, t in texts.items():
    s = MACRO.sub("", t)
    s = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
    if os.path.basename(os.path.dirname(f)).startswith("values"):
        s = re.sub(r'<id\s+name=', '<item type="id" name=', s)
        s = re.sub(r'<declare-styleable\b.*?</declare-styleable>', styleable, s, flags=re.S)
        s = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                   lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
        s = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', s)
    else:
        s = re.sub(r'"@id/', '"@+id/', s)
    if s != t:
        with open(f, "w", encoding="utf-8") as fh:
            fh.write(s)
