// A plain stand-in for AWS EC2/STS for local runs and tests. It is not AWS: it answers only
// the actions the project calls (EC2 DescribeAvailabilityZones, DescribeInstanceTypeOfferings,
// DescribeVpcs; STS AssumeRole) from its own small data below, builds each answer per request
// in the XML the AWS SDK for Java reads, and does not check signatures. The region is read
// from the request's SigV4 credential scope; unknown regions have no zones, types or VPCs.
package stubs.aws;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AwsStandIn {

    private static final String EC2_NS = "http://ec2.amazonaws.com/doc/2016-11-15/";
    private static final String STS_NS = "https://sts.amazonaws.com/doc/2011-06-15/";
    private static final String DEFAULT_VPC_CIDR = "172.31.0.0/16";

    private static final Pattern SCOPE = Pattern.compile("Credential=[^/,]+/\\d{8}/([^/]+)/([^/]+)/aws4_request");
    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    private static final Random RANDOM = new SecureRandom();

    // The data: for each region, its zone letters, the instance types offered there and its existing VPCs' CIDRs.
    private static final Map<String, Region> REGIONS = Map.of(
            "us-east-1", new Region("abc", List.of("m5.xlarge", "m5.2xlarge", "m5.4xlarge", "r5.xlarge", "r5.2xlarge", "c5.2xlarge"),
                    List.of("10.0.0.0/16", "10.1.0.0/16")),
            "us-west-2", new Region("abc", List.of("m5.xlarge", "m5.2xlarge", "r5.xlarge", "r5.2xlarge"),
                    List.of(DEFAULT_VPC_CIDR)),
            "ca-central-1", new Region("ab", List.of("m5.xlarge", "m5.2xlarge", "r5.xlarge"),
                    List.of()));

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 4566;
        HttpServer server = start(port);
        System.out.println("AWS stand-in listening on port " + server.getAddress().getPort());
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", AwsStandIn::handle);
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String requestId = UUID.randomUUID().toString();
        Map<String, String> p = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), p);
        parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        String action = p.getOrDefault("Action", "");

        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Matcher scope = SCOPE.matcher(auth == null ? "" : auth);
        boolean signed = scope.find();
        String region = signed ? scope.group(1) : "";
        boolean sts = signed ? "sts".equals(scope.group(2)) : "AssumeRole".equals(action);

        int status = 200;
        String body;
        try {
            // None of the EC2 branches read ID or filter parameters such as ZoneName.N, VpcId.N or
            // Filter.N, nor MaxResults and NextToken, so each call returns the region's whole list
            // in one page; EC2 itself narrows and pages the result.
            switch ((sts ? "sts:" : "ec2:") + action) {
                case "ec2:DescribeAvailabilityZones":
                    body = ec2Response(action, requestId, "availabilityZoneInfo", zones(region));
                    break;
                case "ec2:DescribeInstanceTypeOfferings":
                    body = ec2Response(action, requestId, "instanceTypeOfferingSet", offerings(region));
                    break;
                case "ec2:DescribeVpcs":
                    body = ec2Response(action, requestId, "vpcSet", vpcs(region));
                    break;
                case "sts:AssumeRole":
                    body = assumeRole(p, requestId);
                    break;
                default:
                    throw new Fault("InvalidAction", "The action " + action + " is not valid for this web service.");
            }
        } catch (Fault f) {
            status = 400;
            body = sts
                    ? "<ErrorResponse xmlns=\"" + STS_NS + "\"><Error><Type>Sender</Type><Code>" + f.code + "</Code><Message>"
                    + esc(f.getMessage()) + "</Message></Error><RequestId>" + requestId + "</RequestId></ErrorResponse>"
                    : "<Response><Errors><Error><Code>" + f.code + "</Code><Message>" + esc(f.getMessage())
                    + "</Message></Error></Errors><RequestID>" + requestId + "</RequestID></Response>";
        }

        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml;charset=UTF-8");
        exchange.getResponseHeaders().set("x-amzn-RequestId", requestId);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static List<Map<String, String>> zones(String region) {
        List<Map<String, String>> items = new ArrayList<>();
        Region r = REGIONS.get(region);
        if (r == null) {
            return items;
        }
        for (int i = 0; i < r.zoneLetters.length(); i++) {
            // Each zone carries only a name, a state and a region, unlike EC2 answers, which also
            // hold fields such as zoneId.
            items.add(item("zoneName", region + r.zoneLetters.charAt(i), "zoneState", "available", "regionName", region));
        }
        return items;
    }

    // offerings per region (LocationType=region), the only location type the plug-in asks for
    private static List<Map<String, String>> offerings(String region) {
        List<Map<String, String>> items = new ArrayList<>();
        Region r = REGIONS.get(region);
        if (r == null) {
            return items;
        }
        for (String type : r.instanceTypes) {
            items.add(item("instanceType", type, "locationType", "region", "location", region));
        }
        return items;
    }

    private static List<Map<String, String>> vpcs(String region) {
        List<Map<String, String>> items = new ArrayList<>();
        Region r = REGIONS.get(region);
        if (r == null) {
            return items;
        }
        for (String cidr : r.vpcCidrs) {
            items.add(item("vpcId", String.format("vpc-%08x", (region + cidr).hashCode()), "state", "available",
                    "cidrBlock", cidr, "isDefault", String.valueOf(cidr.equals(DEFAULT_VPC_CIDR))));
        }
        return items;
    }

    private static String ec2Response(String action, String requestId, String setName, List<Map<String, String>> items) {
        StringBuilder sb = new StringBuilder("<" + action + "Response xmlns=\"" + EC2_NS + "\"><requestId>" + requestId + "</requestId><" + setName + ">");
        for (Map<String, String> item : items) {
            sb.append("<item>");
            item.forEach((k, v) -> sb.append('<').append(k).append('>').append(esc(v)).append("</").append(k).append('>'));
            sb.append("</item>");
        }
        return sb.append("</").append(setName).append("></").append(action).append("Response>").toString();
    }

    private static String assumeRole(Map<String, String> p, String requestId) {
        String roleArn = p.getOrDefault("RoleArn", "");
        String sessionName = p.getOrDefault("RoleSessionName", "");
        // DurationSeconds is used as given, with 3600 when absent; STS rejects values under 900 or
        // above the role's maximum session length, but here any number sets the expiration, and
        // the role ARN and session name are not checked.
        long duration = Long.parseLong(p.getOrDefault("DurationSeconds", "3600"));

        byte[] secret = new byte[30];
        byte[] token = new byte[180];
        RANDOM.nextBytes(secret);
        RANDOM.nextBytes(token);
        return "<AssumeRoleResponse xmlns=\"" + STS_NS + "\"><AssumeRoleResult>"
                + "<AssumedRoleUser><Arn>" + esc(roleArn.replace(":iam::", ":sts::").replace(":role/", ":assumed-role/") + "/" + sessionName)
                + "</Arn></AssumedRoleUser>"
                + "<Credentials><AccessKeyId>ASIA" + chars(RANDOM, 16) + "</AccessKeyId>"
                + "<SecretAccessKey>" + Base64.getEncoder().encodeToString(secret) + "</SecretAccessKey>"
                + "<SessionToken>" + Base64.getEncoder().encodeToString(token) + "</SessionToken>"
                + "<Expiration>" + Instant.now().plusSeconds(duration).truncatedTo(ChronoUnit.SECONDS) + "</Expiration></Credentials>"
                + "</AssumeRoleResult><ResponseMetadata><RequestId>" + requestId + "</RequestId></ResponseMetadata></AssumeRoleResponse>";
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> item(String... keysAndValues) {
        Map<String, String> item = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            item.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return item;
    }

    private static String chars(Random random, int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        return sb.toString();
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static class Region {

        private final String zoneLetters;
        private final List<String> instanceTypes;
        private final List<String> vpcCidrs;

        private Region(String zoneLetters, List<String> instanceTypes, List<String> vpcCidrs) {
            this.zoneLetters = zoneLetters;
            this.instanceTypes = instanceTypes;
            this.vpcCidrs = vpcCidrs;
        }
    }

    private static class Fault extends Exception {

        private final String code;

        private Fault(String code, String message) {
            super(message);
            this.code = code;
        }
    }
}
