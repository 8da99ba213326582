// Stand-in for the AWS SDK (no cloud, see AmazonS3Client and AmazonTranslateAsyncClient): a region.
package com.amazonaws.regions;

public class Region {
    private final String name;

    Region(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
