"""Writes a public.xml that gives each resource defined under res/ the id that R.java holds for it."""
import os
import re
import sys

res_dir, out, *r_files = sys.argv[1:]

ids = {}
for path in r_files:
    kind = None
    for line in open(path, encoding="utf-8"):
        m = re.search(r"static final class (\w+)", line)
        if m:
            kind = m.group(1)
            continue
        m = re.search(r"static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
        # aapt 1 needs attr as the package's first type (id 0x01), where R.java has anim: neither
        # keeps its R.java id, so code reads no R.anim or R.styleable id.
        if m and kind not in ("styleable", "attr", "anim"):
            ids[(kind, m.group(1))] = int(m.group(2), 0)

defined = set()
written = {}  # R.java flattens dots into underscores: the name as res/ writes it
for folder in os.listdir(res_dir):
    kind = folder.split("-")[0]
    for name in os.listdir(os.path.join(res_dir, folder)):
        path = os.path.join(res_dir, folder, name)
        if kind == "values":
            text = open(path, encoding="utf-8").read()
            for tag, n in re.findall(r'<(string|color|dimen|style|array|string-array|integer-array|attr|bool|integer|plurals)\s+name="([^"]+)"', text):
                tag = {"string-array": "array", "integer-array": "array", "plurals": "plurals"}.get(tag, tag)
                defined.add((tag, n.replace(".", "_")))
                written[(tag, n.replace(".", "_"))] = n
            for n in re.findall(r'<item\s+type="id"\s+name="([^"]+)"', text):
                defined.add(("id", n))
        else:
            defined.add((kind, name.split(".")[0]))
            if kind == "layout":
                for n in re.findall(r'@\+id/(\w+)', open(path, encoding="utf-8").read()):
                    defined.add(("id", n))

lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
for (kind, name) in sorted(defined):
    if (kind, name) in ids:
        if kind == "id":
            lines.append(f'  <item type="id" name="{name}"/>')
        lines.append(f'  <public type="{kind}" name="{written.get((kind, name), name)}" id="0x{ids[(kind, name)]:08x}"/>')
lines.append("</resources>")
os.makedirs(os.path.dirname(out), exist_ok=True)
open(out, "w", encoding="utf-8").write("\n".join(lines) + "\n")
