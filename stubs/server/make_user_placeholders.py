#!/usr/bin/env python3
# Stand-in for the app's artwork of the user centre: the plain solid-colour placeholder PNGs that
# data/user.json names (the pictures of the official messages). Run: python3 make_user_placeholders.py
import os, struct, zlib

HERE = os.path.dirname(os.path.abspath(__file__))

# path below data/files, width, height, RGBA colour
IMAGES = [
    ("news/news_1.png", 160, 90, (250, 210, 160, 255)),
    ("news/news_2.png", 160, 90, (170, 200, 240, 255)),
]


def png(width, height, rgba):
    def chunk(kind, data):
        body = kind + data
        return struct.pack(">I", len(data)) + body + struct.pack(">I", zlib.crc32(body) & 0xffffffff)
    raw = zlib.compress((b"\x00" + bytes(rgba) * width) * height, 9)
    header = struct.pack(">IIBBBBB", width, height, 8, 6, 0, 0, 0)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", header) + chunk(b"IDAT", raw) + chunk(b"IEND", b"")


for rel, w, h, colour in IMAGES:
    path = os.path.join(HERE, "data", "files", rel)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(png(w, h, colour))
