// Stand-in for the AWS SDK's TransferType (aws-android-sdk-s3), part of the S3 upload stand-in
// (see TransferUtility). It is not the SDK.
package com.amazonaws.mobileconnectors.s3.transferutility;

public enum TransferType {
    UPLOAD
}
