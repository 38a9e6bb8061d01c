{"success": 1, "data": [
  {"app_title": "Animal Stickers", "app_content": "Put funny animal stickers on your photos.", "img_icon": "stickers.png"},
  {"app_title": "Pet Collage", "app_content": "Make a collage of your pets.", "img_icon": "collage.png"}
]}
