"""Rewrites support-library class names to AndroidX's in class files, as Jetifier does on an AndroidX
build: ARouter (runtime and annotation processor) and SmartRefreshLayout 2.x name support classes.
Usage: jetify.py <dir with .class files>..."""
import pathlib, struct, sys

MAP = {"android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",  # also FragmentActivity, FragmentManager
       "android/support/v4/content/ContextCompat": "androidx/core/content/ContextCompat",
       "android/support/v4/view/NestedScrolling": "androidx/core/view/NestedScrolling",
       "android/support/v4/view/ScrollingView": "androidx/core/view/ScrollingView",
       "android/support/v4/view/ViewCompat": "androidx/core/view/ViewCompat",
       "android/support/v4/view/ViewPager": "androidx/viewpager/widget/ViewPager",
       "android/support/v4/widget/NestedScrollView": "androidx/core/widget/NestedScrollView",
       "android/support/v7/widget/RecyclerView": "androidx/recyclerview/widget/RecyclerView",
       "android/support/design/widget/CoordinatorLayout": "androidx/coordinatorlayout/widget/CoordinatorLayout",
       "android/support/design/widget/AppBarLayout": "com/google/android/material/appbar/AppBarLayout"}
PAIRS = [(k.encode(), v.encode()) for k, v in MAP.items()] + [(k.replace("/", ".").encode(), v.replace("/", ".").encode()) for k, v in MAP.items()]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}

def rewrite(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i, changed = bytearray(data[:10]), 10, 1, False
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + n]
            for old, new in PAIRS:
                if old in text:
                    text, changed = text.replace(old, new), True
            out += bytes([1]) + struct.pack(">H", len(text)) + text
            pos += 3 + n
        else:
            size = SIZES[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    return bytes(out + data[pos:]) if changed else None

for path in (p for d in sys.argv[1:] for p in pathlib.Path(d).rglob("*.class")):
    new = rewrite(path.read_bytes())
    if new:
        path.write_bytes(new)
