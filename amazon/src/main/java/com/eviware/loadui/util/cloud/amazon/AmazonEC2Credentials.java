package com.eviware.loadui.util.cloud.amazon;

import com.amazonaws.auth.BasicAWSCredentials;

/**
 * The access key pair that AmazonEC2ClientWrapper hands to the EC2 client.
 */
public class AmazonEC2Credentials extends BasicAWSCredentials
{
	/**
	 * Both keys go to BasicAWSCredentials unchanged; the example passes empty strings when their
	 * properties are unset.
	 */
	public AmazonEC2Credentials( String accessKeyId, String secretKey )
	{
		super( accessKeyId, secretKey );
	}
}
