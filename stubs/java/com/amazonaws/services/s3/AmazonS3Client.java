// Stand-in for the AWS SDK's AmazonS3Client (aws-android-sdk-s3), part of the S3 upload stand-in:
// the client can't be pointed at a host here, so TransferUtility writes the uploads to a local
// folder. It is not the SDK; it holds only the members the app calls.
package com.amazonaws.services.s3;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;

public class AmazonS3Client {

    public AmazonS3Client(BasicAWSCredentials credentials) {
    }

    public void setRegion(Region region) {
    }
}
