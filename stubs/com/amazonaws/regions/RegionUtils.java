// Stand-in for the AWS SDK (no cloud, see AmazonS3Client and AmazonTranslateAsyncClient): regions by name.
package com.amazonaws.regions;

public final class RegionUtils {
    private RegionUtils() {
    }

    public static Region getRegion(String name) {
        return new Region(name);
    }
}
