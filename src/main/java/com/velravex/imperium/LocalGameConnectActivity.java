/*
 * Lets the player join or host a LAN game. The IP field is prefilled with the device's Wi-Fi
 * address and the port with 8080, and each button refuses to continue while either field is empty.
 * Create and Load store the address, mark this device as the server, set isNewGame to true or
 * false, and start LocalStoryGame at once. Connect marks the device as a client and asks the host
 * at that address for this user's save. It stores any save it receives in completeSave and only
 * then starts LocalStoryGame.
 */
package com.velravex.imperium;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.Hashtable;
import java.util.Objects;
import java.util.UUID;

import net.corpwar.lib.corpnet.Client;
import net.corpwar.lib.corpnet.DataReceivedListener;
import net.corpwar.lib.corpnet.Message;

public class LocalGameConnectActivity extends Activity {

    /**
     * Static, so they outlive this activity. The buttons set them just before LocalStoryGame
     * starts.
     */
    static String gameIP;
    static int gamePort;
    static boolean isServer;
    static boolean isNewGame;
    /**
     * Initialized when this class is first used, so AuthActivity.nickname must already be set by
     * then. A save received in connect() replaces this object.
     */
    static Character completeSave = new Character(AuthActivity.nickname);

    TypeWriter header;
    TextView text_ip;
    EditText ip;
    TextView text_port;
    EditText port;
    Button connect;
    Button create;
    Button load;

    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_game_connect);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        final Typeface pxplus_bios = Typeface.createFromAsset(getAssets(), "PxPlus_IBM_BIOS.ttf");
        header = findViewById(R.id.local_header);
        text_ip = findViewById(R.id.text_local_ip);
        ip = findViewById(R.id.local_ip);
        text_port = findViewById(R.id.text_local_port);
        port = findViewById(R.id.local_port);
        connect = findViewById(R.id.btn_connect);
        create = findViewById(R.id.btn_create_game);
        load = findViewById(R.id.btn_load_game);

        header.animateText("Терминал выбора мира");
        header.setTypeface(pxplus_bios);
        text_ip.setTypeface(pxplus_bios);
        ip.setTypeface(pxplus_bios);
        text_port.setTypeface(pxplus_bios);
        port.setTypeface(pxplus_bios);
        connect.setTypeface(pxplus_bios);
        create.setTypeface(pxplus_bios);
        load.setTypeface(pxplus_bios);

        port.setText("8080");

        // formatIpAddress turns the int from getIpAddress into dotted text. When no Wi-Fi service
        // is returned, the field is set to null and shows empty, so the buttons stop at the
        // empty-IP check.
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        String ip_address=null;
        if(wm != null) {
            ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        }
        ip.setText(ip_address);

        connect.setOnClickListener(v -> {
            if(ip.getText().toString().equals("")){
                Toast.makeText(this,"IP field is empty",Toast.LENGTH_LONG).show();
            }
            else if(port.getText().toString().equals("")){
                Toast.makeText(this,"Port field is empty",Toast.LENGTH_LONG).show();
            }
            else {
                gameIP = ip.getText().toString();
                // The port text must be a whole number here, or parseInt throws
                // NumberFormatException. For example, "8080" gives 8080.
                gamePort = Integer.parseInt(port.getText().toString());
                isServer = false;
                // isNewGame is left unchanged on this path. Whether LocalStoryGame starts depends
                // on the host's reply handled in connect().
                connect();
            }
        });
        create.setOnClickListener(v -> {
            if(ip.getText().toString().equals("")){
                Toast.makeText(this,"IP field is empty",Toast.LENGTH_LONG).show();
            }
            else if(port.getText().toString().equals("")){
                Toast.makeText(this,"Port field is empty",Toast.LENGTH_LONG).show();
            }
            else {
                gameIP = ip.getText().toString();
                gamePort = Integer.parseInt(port.getText().toString());
                isServer = true;
                isNewGame = true;
                // This activity is not finished, so Back from the game returns here.
                startActivity(new Intent(this, LocalStoryGame.class));
            }
        });
        load.setOnClickListener(v -> {
            if(ip.getText().toString().equals("")){
                Toast.makeText(this,"IP field is empty",Toast.LENGTH_LONG).show();
            }
            else if(port.getText().toString().equals("")){
                Toast.makeText(this,"Port field is empty",Toast.LENGTH_LONG).show();
            }
            else {
                gameIP = ip.getText().toString();
                gamePort = Integer.parseInt(port.getText().toString());
                isServer = true;
                isNewGame = false;
                startActivity(new Intent(this, LocalStoryGame.class));
            }
        });
    }

    /**
     * Opens a client to gameIP and gamePort and registers the reply handler before sending, so the
     * reply cannot arrive before a listener exists. It then sends a "load" request carrying the
     * Firebase user id, so AuthActivity.user must be signed in.
     */
    private void connect(){
        Client client = new Client();
        client.setPortAndIp(gamePort, gameIP);

        client.startClient();
        client.registerClientListerner(new DataReceivedListener() {
            @Override
            public void receivedMessage(Message msg) {
                Hashtable<String, String> data = LocalStoryGame.dataToHashtable(msg.getData());
                // requireNonNull throws NullPointerException if the reply has no "type". Replies
                // of any other type are ignored and the client stays open.
                if (Objects.requireNonNull(data.get("type")).equals("load")) {
                    String save = data.get("save");
                    // "n" means the host has no save for this user
                    if (!save.equals("n")) {
                        // Gson builds a new object of completeSave's runtime class from the save's
                        // JSON.
                        completeSave = new Gson().fromJson(save, completeSave.getClass());
                        System.out.println(completeSave.name + " | " + completeSave.current_situation.name);
                    }
                    // LocalStoryGame opens its own client, so this one is closed
                    client.killConnection();
                    // The outer activity is named explicitly because inside the anonymous listener
                    // "this" is the listener.
                    startActivity(new Intent(LocalGameConnectActivity.this, LocalStoryGame.class));
                }
            }

            @Override
            public void disconnected(UUID uuid) {
            }
        });
        // Create hashtable with data
        Hashtable<String, Object> data = new Hashtable<>();
        data.put("type", "load");
        data.put("fireUserId", AuthActivity.user.getUid());
        client.sendReliableDataObject(data);
    }
}
