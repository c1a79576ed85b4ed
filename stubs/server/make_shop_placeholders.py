#!/usr/bin/env python3
# Stand-in for the store's artwork: writes the plain solid-colour placeholder PNGs that shop.json and
# the store's entries of furniture.json, bear_outfits.json and stickers.json name (data/files/...).
# Run from anywhere: python3 make_shop_placeholders.py
import os, struct, zlib

HERE = os.path.dirname(os.path.abspath(__file__))

# path below data/files, width, height, RGBA colour
IMAGES = [
    ("furniture/scene_2.png", 1600, 900, (250, 214, 226, 255)),
    ("furniture/sofa_2.png", 420, 220, (236, 110, 140, 255)),
    ("furniture/table_2.png", 260, 160, (230, 150, 170, 255)),
    ("furniture/plant_2.png", 120, 220, (120, 190, 120, 255)),
    ("furniture/bookshelf_2.png", 240, 380, (70, 80, 140, 255)),
    ("furniture/floor_lamp_2.png", 110, 320, (250, 230, 120, 255)),
    ("furniture/chandelier_2.png", 160, 200, (220, 230, 250, 255)),
    ("bear/bear_2.png", 240, 320, (90, 120, 180, 255)),
    ("bear/bear_3.png", 240, 320, (200, 160, 210, 255)),
    ("sticker/set3_1.png", 120, 120, (180, 150, 230, 255)),
    ("sticker/set3_2.png", 120, 120, (150, 120, 200, 255)),
    ("sticker/set4_1.png", 120, 120, (250, 170, 80, 255)),
    ("sticker/set4_2.png", 120, 120, (90, 200, 220, 255)),
    ("shop/set_101.png", 180, 180, (250, 200, 215, 255)),
    ("shop/set_102.png", 180, 180, (110, 120, 180, 255)),
    ("shop/banner_101.png", 680, 260, (250, 190, 205, 255)),
    ("shop/banner_102.png", 680, 260, (100, 110, 170, 255)),
    ("shop/pendant_301.png", 120, 120, (250, 210, 60, 255)),
    ("shop/pendant_302.png", 120, 120, (240, 130, 160, 255)),
    ("shop/pendant_311.png", 120, 120, (230, 80, 100, 255)),
    ("shop/activity_1_banner.png", 680, 300, (255, 190, 90, 255)),
    ("shop/activity_1_bg.png", 360, 780, (255, 236, 200, 255)),
    ("shop/gift_11.png", 160, 160, (255, 170, 80, 255)),
    ("shop/gift_12.png", 160, 160, (170, 140, 220, 255)),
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
