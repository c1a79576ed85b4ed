#!/usr/bin/env python3
# Stand-in for the app's artwork: the plain solid-colour placeholder PNGs of the games and tasks
# data (blind-box prizes of games.json, the follow task of daily.json). Run from anywhere.
import os, struct, zlib

HERE = os.path.dirname(os.path.abspath(__file__))

IMAGES = [
    ("blind/bear_doll.png", 120, 120, (180, 120, 80, 255)),
    ("blind/mug.png", 120, 120, (240, 240, 230, 255)),
    ("blind/vip.png", 120, 120, (250, 200, 60, 255)),
    ("task/follow.png", 64, 64, (40, 40, 40, 255)),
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
