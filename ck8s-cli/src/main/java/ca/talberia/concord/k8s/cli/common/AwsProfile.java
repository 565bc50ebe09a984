package ca.talberia.concord.k8s.cli.common;

import ca.talberia.concord.k8s.model.aws.Aws;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.auth.profile.ProfilesConfigFile;

import java.io.File;

/**
 * A profile of an AWS shared credentials file, read with the AWS SDK's own reader.
 */
public class AwsProfile {

    private final AWSCredentials credentials;

    /**
     * The profile of the default credentials file, ~/.aws/credentials.
     */
    public AwsProfile(String profile) {
        this.credentials = new ProfilesConfigFile().getCredentials(profile);
    }

    public AwsProfile(String profile, File credentialFile) {
        this.credentials = new ProfilesConfigFile(credentialFile).getCredentials(profile);
    }

    /**
     * The aws section (which may be null) with the profile's keys, and its session token when it
     * has one.
     */
    public Aws applyTo(Aws aws) {
        var builder = Aws.builder();
        if (aws != null) {
            builder.from(aws);
        }
        builder.accessKeyId(credentials.getAWSAccessKeyId())
                .secretAccessKey(credentials.getAWSSecretKey());
        if (credentials instanceof AWSSessionCredentials) {
            builder.sessionToken(((AWSSessionCredentials) credentials).getSessionToken());
        }
        return builder.build();
    }
}
