package com.privera.kingergarten.live;

public final class BuildConfig {
	public static final boolean DEBUG = false;

	public static final String LIBRARY_PACKAGE_NAME = "com.privera.kingergarten.live";

	public static final String BUILD_TYPE = "release";

	public static final String FLAVOR = "client";

	public static final String RELATION = "relation";
}
