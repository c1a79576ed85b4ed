#!/usr/bin/env python3
# Stand-in for the app's artwork: writes the plain solid-colour placeholder PNGs that the stand-in
# server's data files name (data/files/...) and those of the app's own pictures that no code loads
# (src/main/res/drawable). Run from anywhere: python3 make_placeholders.py
import os, struct, zlib

HERE = os.path.dirname(os.path.abspath(__file__))
FILES = os.path.join(HERE, "data", "files")
DRAWABLE = os.path.join(HERE, "..", "..", "src", "main", "res", "drawable")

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
    # the store: shop.json and the store's entries of furniture.json, bear_outfits.json, stickers.json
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
    # games and tasks: blind-box prizes of games.json, the follow task of daily.json
    ("blind/bear_doll.png", 120, 120, (180, 120, 80, 255)),
    ("blind/mug.png", 120, 120, (240, 240, 230, 255)),
    ("blind/vip.png", 120, 120, (250, 200, 60, 255)),
    ("task/follow.png", 64, 64, (40, 40, 40, 255)),
    # the user centre: the pictures of the official messages (user.json)
    ("news/news_1.png", 160, 90, (250, 210, 160, 255)),
    ("news/news_2.png", 160, 90, (170, 200, 240, 255)),
]

# the app's pictures, a dp a pixel (drawable is mdpi): name, width, height, RGBA colour, oval or not
DRAWABLES = [
    ("bg_title.png", 360, 45, (250, 218, 221, 255), False),  # a screen's title background
    ("bg_event_banner.png", 360, 172, (255, 204, 153, 255), False),  # an event's banner
    ("ic_red_dot.png", 6, 6, (229, 57, 53, 255), True),  # something new behind a button
    ("ic_tool_open.png", 24, 4, (229, 115, 115, 255), False),  # the editor's open tool
    ("ic_bubble_link.png", 16, 16, (66, 165, 245, 255), True),  # the bear's tip leads somewhere
    ("ic_no_data.png", 96, 72, (224, 224, 224, 255), False),  # an empty list
    ("ic_loading.png", 32, 32, (236, 135, 135, 255), True),  # loading, turning
    ("ic_divider.png", 300, 1, (224, 224, 224, 255), False),  # a line between rows
    ("ic_pendant_selected.png", 16, 16, (102, 187, 106, 255), True),  # the pendant worn
    ("ic_vip_plan_selected.png", 16, 16, (255, 179, 0, 255), True),  # the VIP plan chosen
    ("ic_signed.png", 16, 16, (0, 137, 123, 255), True),  # a sign-in day already signed
]


def png(width, height, rgba, oval=False):
    def chunk(kind, data):
        body = kind + data
        return struct.pack(">I", len(data)) + body + struct.pack(">I", zlib.crc32(body) & 0xffffffff)
    if oval:
        # inside the ellipse the colour, outside transparent
        rows = b"".join(b"\x00" + b"".join(
            bytes(rgba) if ((x + 0.5) / width * 2 - 1) ** 2 + ((y + 0.5) / height * 2 - 1) ** 2 <= 1 else bytes(4)
            for x in range(width)) for y in range(height))
    else:
        rows = (b"\x00" + bytes(rgba) * width) * height
    raw = zlib.compress(rows, 9)
    header = struct.pack(">IIBBBBB", width, height, 8, 6, 0, 0, 0)
    return b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", header) + chunk(b"IDAT", raw) + chunk(b"IEND", b"")


def write(path, data):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)


for rel, w, h, colour in IMAGES:
    write(os.path.join(FILES, rel), png(w, h, colour))
for name, w, h, colour, oval in DRAWABLES:
    write(os.path.join(DRAWABLE, name), png(w, h, colour, oval))
