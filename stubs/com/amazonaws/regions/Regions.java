// Stand-in for the AWS SDK (no cloud, see AmazonS3Client and AmazonTranslateAsyncClient): region names.
package com.amazonaws.regions;

public enum Regions {
    US_EAST_1("us-east-1"), EU_CENTRAL_1("eu-central-1");

    private final String name;

    Regions(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
