/*
 * Keeps one process-wide, lazily created LRU memory cache of shadow bitmaps, keyed by strings
 * built from quantized radii, offsets and size. Each entry is weighed by its byte count against a
 * budget of one sixteenth of the VM's maximum heap.
 */
package com.privera.kingergarten.common.view.shadow;

import android.graphics.Bitmap;
import android.util.LruCache;

public class BitmapCache {

	private final int maxMemory = (int) Runtime.getRuntime().maxMemory();
	/**
	 * 最大缓存是最大虚拟内存除以16(Byte)
	 */
	public int cacheSize = maxMemory / 16;
	private volatile static BitmapCache instance;
	/**
	 * LruCache 的键是String 类型。存储的是缓存的Bitmap。
	 */
	private LruCache<String, Bitmap> memoryCache;
	/**
	 * LruCache重写了sizeOf方法，用来计算缓存的大小
	 */

	private BitmapCache()
	{
		memoryCache = new LruCache<String, Bitmap>(cacheSize){
			@Override
			public int sizeOf(String key, Bitmap value)
			{
				return value.getByteCount();
			}
		};
	}

	public static int toKilobytes(int n)
	{
		return n / 1024;
	}

	public static BitmapCache getInstance()
	{
		// Double-checked locking; the volatile field lets the unlocked first check see a fully
		// built instance.
		if (instance == null)
		{
			synchronized (BitmapCache.class)
			{
				if (instance == null)
				{
					instance = new BitmapCache();
				}
			}
		}
		return instance;
	}

	/**
	 * 生成一个Bitmap 的缓存键值对的key值。以量化的圆角半径、阴影大小位置，以及图片的高度和宽度，避免内存浪费
	 */
	public static String buildKey(int quantizedShadowRadius, int quantizedCornerRadius, float xOffset, float yOffset,
								  float dx, float dy, int width, int height)
	{
		// For example, (4, 8, 0, 2, 1.5, 1.5, 100, 50) gives "4,8,0.0,2.0,1.5,1.5,100,50," with
		// the trailing comma.
		return quantizedShadowRadius + "," + quantizedCornerRadius + "," + xOffset + "," + yOffset + "," + dx + "," + dy + "," + width
				+ "," + height + ",";
	}

	/**
	 * 添加缓存。缓存没有相同key值的bitmap 的时候，会进行缓存。
	 */
	public void put(String key, Bitmap value)
	{
        // 相同的key值，bitmap 不同，就要更新缓存
		if (get(key) != value)
		{
			// The check compares by identity: the same Bitmap object is not put again, while a
			// different object under the key replaces the entry.
			memoryCache.put(key, value);
		}
	}

	/**
	 * 获取缓存
	 */
	public Bitmap get(String key)
	{
		return memoryCache.get(key);
	}

	public String describe()
	{
        // Integer division truncates, so 1536 bytes prints as 1K.
        return "lruCache size = " + toKilobytes(memoryCache.size()) + "K, maxCache Size = " + toKilobytes(cacheSize) + "K";
	}
}
