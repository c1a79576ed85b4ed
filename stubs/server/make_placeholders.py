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
    # diary editor: template covers and backgrounds, element backgrounds, texture brushes,
    # sticker sets, notebook covers, font preview
    ("template/tpl_1_cover.png", 180, 270, (200, 230, 250, 255)),
    ("template/tpl_2_cover.png", 180, 270, (220, 240, 200, 255)),
    ("template/bg_1.png", 360, 540, (235, 245, 255, 255)),
    ("template/bg_2.png", 360, 540, (240, 250, 230, 255)),
    ("background/bg_1.png", 360, 540, (255, 250, 235, 255)),
    ("background/bg_2.png", 360, 540, (255, 235, 240, 255)),
    ("background/bg_3.png", 360, 540, (230, 240, 250, 255)),
    ("brush/texture_1.png", 64, 64, (240, 160, 180, 255)),
    ("brush/texture_2.png", 64, 64, (150, 200, 240, 255)),
    ("sticker/set1_1.png", 120, 120, (190, 140, 100, 255)),
    ("sticker/set1_2.png", 120, 120, (230, 120, 120, 255)),
    ("sticker/set1_3.png", 120, 120, (250, 200, 80, 255)),
    ("sticker/set2_1.png", 120, 120, (240, 140, 180, 255)),
    ("sticker/set2_2.png", 120, 120, (110, 180, 110, 255)),
    ("book/cover_1.png", 180, 240, (200, 150, 110, 255)),
    ("book/cover_2.png", 180, 240, (140, 190, 130, 255)),
    ("book/cover_3.png", 180, 240, (90, 110, 170, 255)),
    ("fonts/dejavu.png", 120, 40, (90, 90, 90, 255)),
    # rewards, sign-in gift, task icons
    ("reward/honey.png", 64, 64, (250, 190, 40, 255)),
    ("reward/pot.png", 64, 64, (210, 140, 50, 255)),
    ("sign/gift.png", 120, 120, (240, 90, 90, 255)),
    ("sign/gift_open.png", 120, 120, (200, 200, 200, 255)),
    ("task/sign.png", 64, 64, (120, 180, 240, 255)),
    ("task/write.png", 64, 64, (240, 170, 120, 255)),
    ("task/video.png", 64, 64, (180, 120, 220, 255)),
    ("task/share.png", 64, 64, (120, 200, 160, 255)),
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
