#!/usr/bin/env python3
# Stand-in for the app's artwork: writes the plain solid-colour placeholder PNGs that the stand-in
# server's data files name (data/files/...). Run from anywhere: python3 make_placeholders.py
import os, struct, zlib

HERE = os.path.dirname(os.path.abspath(__file__))

# path below data/files, width, height, RGBA colour
IMAGES = [
    ("furniture/scene_1.png", 1600, 900, (244, 226, 198, 255)),
    ("furniture/chandelier_1.png", 160, 200, (250, 214, 90, 255)),
    ("furniture/mural_1.png", 220, 160, (120, 170, 210, 255)),
    ("furniture/sofa_1.png", 420, 220, (236, 178, 80, 255)),
    ("furniture/table_1.png", 260, 160, (170, 120, 80, 255)),
    ("furniture/carpet_1.png", 520, 120, (214, 120, 120, 255)),
    ("furniture/floor_lamp_1.png", 110, 320, (250, 240, 170, 255)),
    ("furniture/plant_1.png", 120, 220, (90, 160, 90, 255)),
    ("furniture/bookshelf_1.png", 240, 380, (140, 100, 70, 255)),
    ("bear/bear_1.png", 240, 320, (160, 110, 70, 255)),
    ("avatar/default.png", 120, 120, (200, 170, 140, 255)),
    ("advert/popup_1.png", 600, 800, (255, 200, 120, 255)),
]


def png(width, height, rgba):
    def chunk(kind, data):
        body = kind + data
        return struct.pack(">I", len(data)) + body + struct.pack(">I", zlib.crc32(body) & 0xffffffff)
    row = b"\x00" + bytes(rgba) * width
    raw = zlib.compress(row * height, 9)
    header = struct.pack(">IIBBBBB", width, height, 8, 6, 0, 0, 0)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", header) + chunk(b"IDAT", raw) + chunk(b"IEND", b"")


for rel, w, h, colour in IMAGES:
    path = os.path.join(HERE, "data", "files", rel)
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(png(w, h, colour))
