/*
 * Home screen: its open_guide button starts secondactivity with the three guide images, passed as
 * an ArrayList of drawable ids under the key datas, which the guide shows in that order, guide1
 * first.
 */
package com.zennora.allwificameraapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Home screen: holds the quiz page's address and opens the guide with its images.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * A mutable static, so any class may reassign it; the guide opens this address as its quiz
     * link.
     */
    public static String quizzoplink = "https://www.quizzop.com/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.open_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, secondactivity.class);
                intent.putExtra("datas", new ArrayList<>(Arrays.asList(R.drawable.guide1, R.drawable.guide2, R.drawable.guide3)));
                startActivity(intent);
            }
        });
    }
}
