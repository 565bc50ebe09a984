package ca.talberia.concord.k8s.provider.aws;

import com.amazonaws.auth.AWSStaticCredentialsProvider;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.client.builder.AwsClientBuilder;
import com.amazonaws.services.ec2.AmazonEC2;
import com.amazonaws.services.ec2.AmazonEC2ClientBuilder;

import java.util.function.Function;

/**
 * Points the AWS clients at the endpoint of the system property "ck8s.aws.endpoint" when it is
 * set (signing for the given region), else at the region's own endpoint.
 */
public final class AwsEndpoint {

    public static <B extends AwsClientBuilder<B, ?>> B configure(B builder, String region) {
        String endpoint = System.getProperty("ck8s.aws.endpoint");
        if (endpoint == null) {
            return builder.withRegion(region);
        }
        return builder.withEndpointConfiguration(new AwsClientBuilder.EndpointConfiguration(endpoint, region));
    }

    /**
     * Makes one call with a new EC2 client, then shuts the client down.
     */
    public static <T> T ec2(String region, String accessKeyId, String secretAccessKey, Function<AmazonEC2, T> call) {
        AmazonEC2 ec2 = configure(AmazonEC2ClientBuilder.standard(), region)
                .withCredentials(new AWSStaticCredentialsProvider(new BasicAWSCredentials(accessKeyId, secretAccessKey)))
                .build();
        try {
            return call.apply(ec2);
        } finally {
            ec2.shutdown();
        }
    }

    private AwsEndpoint() {
    }
}
