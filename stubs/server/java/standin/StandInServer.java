// Stand-in for the platform server and its devices: the HTTP API, a served MQTT broker and the device side, in one process.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.PermitAllAuthorizatorPolicy;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Properties;
import java.util.concurrent.Executors;

/**
 * Starts the stand-in on 127.0.0.1: the state is loaded from seed.json (system property
 * standin.seed, else stubs/server/seed.json under the working directory), the broker accepts any
 * client, and the device side answers monitor requests over MQTT.
 */
public class StandInServer {

    private HttpServer http;
    private Server broker;
    private Api api;
    private Devices devices;

    public static StandInServer start(int httpPort, int mqttPort) throws Exception {
        String seedPath = System.getProperty("standin.seed", "stubs/server/seed.json");
        String seed = new String(Files.readAllBytes(new File(seedPath).toPath()), StandardCharsets.UTF_8);
        StandInServer s = new StandInServer();

        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(mqttPort));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        s.broker = new Server();
        // any username and password: the app logs in with "fastbee" and its token
        s.broker.startServer(new MemoryConfig(p), Collections.emptyList(), null,
                (clientId, username, password) -> true, new PermitAllAuthorizatorPolicy());

        s.api = new Api(JSON.parseObject(seed));
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        s.http.createContext("/", s.api);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();

        s.devices = new Devices(s.mqttUrl(), s.api);
        s.api.devices = s.devices;
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String mqttUrl() {
        return "tcp://127.0.0.1:" + broker.getPort();
    }

    public void stop() {
        devices.stop();
        http.stop(0);
        broker.stopServer();
    }

    /** The code drawn on the captcha image with this uuid, or null once it is used. */
    public String captchaCode(String uuid) {
        synchronized (api.state) {
            return api.captchas.get(uuid);
        }
    }

    /** The last SMS code "sent" to this phone number, or null once it is used. */
    public String smsCode(String phone) {
        synchronized (api.state) {
            return api.smsCodes.get(phone);
        }
    }

    /** The live state (seed.json as changed by writes); read it under synchronized (state()). */
    public JSONObject state() {
        return api.state;
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int mqttPort = args.length > 1 ? Integer.parseInt(args[1]) : 1883;
        StandInServer s = start(httpPort, mqttPort);
        JSONObject user = s.state().getJSONArray("users").getJSONObject(0);
        System.out.println("stand-in HTTP  " + s.baseUrl() + "  (the app calls " + s.baseUrl() + "/prod-api/...)");
        System.out.println("stand-in MQTT  " + s.mqttUrl());
        System.out.println("seed user      " + user.getString("phonenumber") + " / " + user.getString("password"));
        System.out.println("WeChat code    " + user.getString("openId") + "  (a code is the openid it stands for; any other code is unbound)");
        System.out.println("app properties -Diot.server=" + s.baseUrl() + " -Diot.mqtt=" + s.mqttUrl());
    }
}
