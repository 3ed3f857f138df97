/*
 * Builds an in-memory catalogue of wallpaper entries each time it is constructed. There are
 * fourteen public lists of CategoryObj, one per topic, plus a wall4k list of WallpaperObj. The
 * constructor calls one private init method per list, and each method appends hard-coded entries
 * only while its list is still empty. A fresh instance therefore holds 100 entries in flowerWall,
 * 2 in each of the other thirteen category lists and 3 in wall4k. Callers read and may change the
 * lists directly; DRIVE_PREFIX is the only static member, read once from a system property when
 * the class loads.
 */
package com.belmero.ertugruldrama;

import com.belmero.ertugruldrama.Model.CategoryObj;
import com.belmero.ertugruldrama.Model.WallpaperObj;

import java.util.ArrayList;

/**
 * Holds fixed lists of CategoryObj entries per instance, one per category, and the featured
 * wall4k. Nothing is shared between instances; the constructor fills every list.
 */
public class WallData {
    /**
     * Wallpapers are fetched as DRIVE_PREFIX followed by their id: Google Drive's download link,
     * unless the system property drive.prefix names another server.
     */
    public static String DRIVE_PREFIX = System.getProperty("drive.prefix",
            "https://drive.google.com/uc?export=download&id=");

    /**
     * Every list starts empty here, and field initializers run before the constructor body, so
     * each init method sees size 0 on its first call and fills its list completely.
     */
    public ArrayList<CategoryObj> animalWall = new ArrayList<CategoryObj>();
    public ArrayList<CategoryObj> artWall = new ArrayList<CategoryObj>();
    public ArrayList<CategoryObj> carWall = new ArrayList<CategoryObj>();
    public ArrayList<CategoryObj> cityWall = new ArrayList<CategoryObj>();
    public ArrayList<CategoryObj> flowerWall = new ArrayList<CategoryObj>();
    public ArrayList<CategoryObj> foodWall = new ArrayList<CategoryObj>();
    public ArrayList<CategoryObj> gameWall = new ArrayList<CategoryObj>();
    public ArrayList<CategoryObj> loveWall = new ArrayList<CategoryObj>();
    /**
     * Each category list holds CategoryObj entries built from three arguments: a label string, a
     * drawable reference and an id string. Within one list only the id differs.
     */
    public ArrayList<CategoryObj> motorbikeWall = new ArrayList<CategoryObj>();
    public ArrayList<CategoryObj> musicWall = new ArrayList<CategoryObj>();
    public ArrayList<CategoryObj> natureWall = new ArrayList<CategoryObj>();
    public ArrayList<CategoryObj> spaceWall = new ArrayList<CategoryObj>();
    public ArrayList<CategoryObj> sportWall = new ArrayList<CategoryObj>();
    public ArrayList<CategoryObj> technologyWall = new ArrayList<CategoryObj>();
    /**
     * Unlike the category lists, wall4k holds WallpaperObj entries built from three strings, and
     * it is filled by init4k rather than by a category method.
     */
    public ArrayList<WallpaperObj> wall4k = new ArrayList<WallpaperObj>();

    /**
     * Runs all fifteen init methods once, one after another. Each method touches only its own
     * list, so reordering these calls does not change the result. Adding a category takes a field,
     * an init method and a call here; leaving out the call leaves that list empty.
     */
    public WallData() {
        initAnimal();
        initArt();
        initCar();
        initCity();
        initFlower();
        initFood();
        initGame();
        initLove();
        initMotorbike();
        initMusic();
        initNature();
        initSpace();
        initSport();
        initTechnology();
        init4k();
    }

    /**
     * Appends 100 entries to flowerWall, all sharing the same label and drawable and each carrying
     * a different long id string. Because everything but the id is repeated, the id and the
     * position in the list are what distinguish one entry from another for a caller.
     */
    private void initFlower() {
        //*** Animals ***//
        if (flowerWall.size() == 0) {
            // Insertion order is list order: this add becomes index 0 and the last one below
            // becomes index 99. Moving a line changes which entry a caller gets at a given
            // position.
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1JeAeorKT7bCmCo7-pCo2hu9dsWxzim5S"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1NeYp-TDnFADHqlYQXmtnWqh9gGVkiUWb"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1K9y2eoi2aYwenmZ0OxZqRx9643xqATzW"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "15ERYrAi4ehsUTw6wLwfpnf5nujiJx6vl"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1Ux65jvCgePGXYENt0EjAyxiz4_5LXuw3"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1tX9eX-oKJqo1p6qL28mYjJT4X4DCfzKh"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1DntU8ZStyf70Td_sQc7x8QWb8Sm8EK8e"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1yGExawgNC9Z5bpiO_W0lO4umaeMn3B0T"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1TI6yFcQ_ermWAJbMw9JTS-aN9HyfykjX"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1bLzSfwq2T1PNPh0U6W_tBuKf_5Y6KUcw"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1eDpk-snwVqQHzhaFHhsjALB0WTz3f44o"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1r9ZzwtCMfe1JSzJlr7rf68hHUT9jEoTh"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1JMn_oOsLm6b_F_s53UNSqgJDBMxqIymo"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1APBu7JjABnh3t-a_qaQaW_0Fm4a5spCq"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1dwfL2pZb5_y5KBcePS9h3kUQky6WidL9"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1EdyrtqatgHe0h6vVXK2jD2g2lw3ZJN97"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1KWpp4u5pv6-QY2b-4GpN7Jk4rRX5CBzt"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1RASFkwT-LF_iG_CaC2fUn889olKaNHnt"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1j5RG3s-p07PkxNxUT02g1gGEK6khK4nF"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1QiG7CLvv3w8clCTg18WZHkxZ9jVkZmWI"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1RCXb_ZMLJTsl13JuIHWLyBr7IRLs8XfL"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1CGgdKbn9MiR_GSREwgb8sAUCF9VPbGu2"));
            // The ids are stored exactly as written, with no parsing or checking. A typo here is
            // only noticed wherever the id is later used.
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1j9L1lfXZewpbKNWAd80Ey_ZGr0WOxv_v"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1OA4u7ScdyAACw3yVAljEQPkJd72xlxNP"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1qfMrWBKMKBvh_OVT2OVgFjrglNj0zvyw"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1LhBnM4aAUsKtRyKd__tR5r6B6Ydxr9JG"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1X2szJnkvgP5AmEFPRA33MHyqnPYQjpbe"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1NTvlcwlNHq41tWyuQgq5ulRWhHtuPOaw"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1ESPXHTZ0eU1dDBi9gmkrsw1xvnhtbEOr"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1NV9kr_2ZFcKj4A3mQjhc6jeYw8njUoo0"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1hfyUoE-to2ko-unTty-w3glgLbvJa0VQ"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1p0l7Tb2uJ-HxkSSIzxzKILJjE7WYVD59"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1txUWe5Yv5dVVZ5XNj5zrgY9fR2mdJgz0"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1I34GcSmuUZ3MWVcOOmhM62jIdO-IDFjj"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1LUQSI4yqo3ViCDwdxiIyLu0elmwvy9uE"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1b30ZOk7hrKSowsYHD-0XbFxNWUFM4iJB"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1wd73l-PPfdFV-st85EaP3n-YuiwT7fOr"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1UXNwFvfuU6ynVj-qY8D6hEW_xagNpPi9"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1ojwos5TibRcY3T5On7axHjs78gHk8YBf"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1I4Z7ffUYymzkvX6XxMsvbpAi657yE196"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1z002x4M8-BXJVYOsGuMvjLfFlLrKQp6K"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1Z7ko5Cg0oOC6o3N3QWid1V-a2sUtPiwE"));
            // ArrayList.add performs no duplicate check, so repeating an id in this block would
            // leave two entries with that id and grow the list to 101.
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1GANbTaQ1LJLW-P6LcxPhaWgWjVN_dd0A"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1qMtgzZ4Xjq_9tR_XQ1_lsjIqa8pIdluz"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1o2fRgxTTM2C0Kc0IkQ8Cb7uT2umCdRTl"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1h4dwEVGrX3ihwXgUHrCBfOdOjEtQtTgy"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1S1PFuBANEHF3mhZLM70cppGWhf9WroEe"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1k2urZIJc5OcD9Lnhhj4Z8s4xTf__l2fS"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "16qAElqQbjykMni-Z5hHfLdlljH1O61pR"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "11F_Rxslxdt77Ja3eBOUkVn_wQMg1ewQU"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1razThyEmqc8oYsb0M88PU45viqO5GqDO"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1s7RjfXfGPsQlj9xnn7Abbmi4KtXzqx0_"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1gqtDRmvdFFfzazz-AYyrxV0jgegfLC96"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1Sop043K4SOXJNh8zoSHhWtRbEz7Srpl1"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1XesBtQ630bUu0bQca22yAwG3_-I1rTau"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "13ubj3MZGok6GUIwer4maw_QrcHbcOdO9"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1YHrb9sFOoptEJEsiLwWpVWIpHqGvK0x_"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "173mvoyj3lX3BtPgRrbO57_i3yQM-uBJ4"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1CAYzQTDBLcpFC3p7vaTxsITaIeDuz-gr"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1nt6NEsV6R4r6RqcG3d_gNjtPRERAB6dN"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1Qb6Rc3CwTU5wWt6nzgvWV_c_945B4ldB"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1vsSffwNmtoKP1ARr4O4bfdEsP2DD5WvI"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1pa8fVnIJsby6YKdDNa6EbJ-Rdvx1Aruv"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "13Db1sBGK3qCk0d_JdssttEj3fh-2HzXF"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "13SYxf1kCdHWX2KqVXzmRcTObj7UXKlP7"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1w6q4odktln8Lu9w5iuLDIGsePkS7_E8D"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "18qMl7gaiPJn_--7YUHIu_siAjZ1-nWpj"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1XNTrbJ2IzBgFSkgnQvXeHUwRFK1rRetb"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1uI-UgW9E3KeAniFAMG-GvSepcoNlu3VP"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "17oLzqb0AQqkly2nXz1OCi6lVZGEXiksR"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1RSoUCJVocoNd1VGxMBELzyePKQ7l-9-8"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1XYbQhLoT7JXhPqzFgU956L3bmQzqziRB"));
            // The count matters to callers that index the list: with 100 entries, valid positions
            // run from 0 to 99.
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1VBLVYDeIaKX9iVqOfwspmTeEZTnVdI55"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1bqUHJsX7XOIVuOrQ_Ztqk9xU8ljjq8RK"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1UB6ahbTCw-KSNM7bT8Pl-I08O8_eLKwL"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "107oLOvYf_bsrGi0KK7kywXN-Yo9btN3H"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1BaZP9vNRwmilRDLl_LAoQEqj9VX4biQp"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1VggVrNmwbHYgHBh3YWaQ4cwvdVZ8f-0p"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1ReH8WQG1mPS3QrN6H0eKXW9XZQ0Vl-6E"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1mOyOU05ues__KcZXvP5oq3g58jUxiaJC"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1VwavcVRf1_i81j5lH-KvPnqm15FSLUz0"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1yMmekaHJI-2BsgjTGwAjX6EQyw1jwqvp"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1PCKCsQLt7hFaYz5wCvuCLMBRvH8Q40RM"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1HMNNrxfGGFmdEd1NiD9vezkJF64uYSoO"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1X1rSP-9geIhelV1ZMnUDwzIoHhJa8uwB"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "17XCMiGPiINMhzhSU3MFfHdPkQWB4JlVk"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "16nijmjbRVj8q55Iap0mHeordLaUYD_9b"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1Y6ZYZFBgputaQG63I0IOla0vhxoqiMZw"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "19QwHmgx6s1U5710XnnjuRgc0tQkrTfaz"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "11mIFPYrzLVvgY0nfGoynau-eHFBrqf5o"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1R-TSph5X72-aZESYRPdh5OOKo7F-sNY8"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1oD5XEmRF3mVhidZ7adABMn_IWdtpwfuQ"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1oD7zDWZl4rh_GsnNYEob2ym_Z1IW5i7X"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1HvktruhfSJc7yhlY1j4BECMoyeIvUVTr"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "11oaayeCkcd8zHsq3a75VaqhhrLMSGB06"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1eCbLhSxpzu_H0YQpQVPA3o4RKepcEQ-k"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1ZL2nFlYe55msQ5qVNew6qFQOXRpsmVqj"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1bPc2ri_Cz3d5rPug7dzKSo1b6ynXKm_i"));
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1d7239zJYJoAjz5-Ox045TJMekrbIurOa"));
            // Last of the 100 entries, at index 99; an entry added after it would take index 100.
            flowerWall.add(new CategoryObj("Animal", R.drawable.animal_img, "1WlpAjqvoxCWTJUTjpg7bQrbectlkQADZ"));
        }
    }

    /**
     * The size check means a second call does nothing. On the constructor's call the list is empty
     * and receives animal_1 and animal_2. A repeated call would see size 2 and skip both adds
     * rather than growing the list to 4.
     */
    private void initAnimal() {
        if (animalWall.size() == 0) {
            // Ids in this and the following category lists follow the pattern category_n, numbered
            // from 1. That is shorter than the ids used in flowerWall.
            animalWall.add(new CategoryObj("Animal", R.drawable.animal_img, "animal_1"));
            animalWall.add(new CategoryObj("Animal", R.drawable.animal_img, "animal_2"));
        }
    }

    /**
     * Same guard as initAnimal: only an empty artWall is filled. art_1 lands at index 0 and art_2
     * at index 1.
     */
    private void initArt() {
        if (artWall.size() == 0) {
            artWall.add(new CategoryObj("Art", R.drawable.art_img, "art_1"));
            artWall.add(new CategoryObj("Art", R.drawable.art_img, "art_2"));
        }
    }

    /**
     * Fills carWall with two entries that share the Car label and the car_img drawable and differ
     * only in the trailing number of the id.
     */
    private void initCar() {
        if (carWall.size() == 0) {
            carWall.add(new CategoryObj("Car", R.drawable.car_img, "car_1"));
            carWall.add(new CategoryObj("Car", R.drawable.car_img, "car_2"));
        }
    }

    /**
     * Fills cityWall with city_1 and city_2 under the City label. If entries were already present,
     * nothing would be added.
     */
    private void initCity() {
        if (cityWall.size() == 0) {
            cityWall.add(new CategoryObj("City", R.drawable.city_img, "city_1"));
            cityWall.add(new CategoryObj("City", R.drawable.city_img, "city_2"));
        }
    }

    /**
     * Fills foodWall with two Food entries. The guard makes the method safe to call again without
     * doubling the list to 4.
     */
    private void initFood() {
        if (foodWall.size() == 0) {
            foodWall.add(new CategoryObj("Food", R.drawable.food_img, "food_1"));
            foodWall.add(new CategoryObj("Food", R.drawable.food_img, "food_2"));
        }
    }

    /**
     * Fills gameWall with game_1 and game_2. Both share the game_img drawable, so any picture
     * shown from that drawable is the same for both.
     */
    private void initGame() {
        if (gameWall.size() == 0) {
            gameWall.add(new CategoryObj("Game", R.drawable.game_img, "game_1"));
            gameWall.add(new CategoryObj("Game", R.drawable.game_img, "game_2"));
        }
    }

    /**
     * Fills loveWall with two entries under the Love label, ids love_1 and love_2, at indexes 0
     * and 1.
     */
    private void initLove() {
        if (loveWall.size() == 0) {
            loveWall.add(new CategoryObj("Love", R.drawable.love_img, "love_1"));
            loveWall.add(new CategoryObj("Love", R.drawable.love_img, "love_2"));
        }
    }

    /**
     * Fills motorbikeWall with two Motorbike entries. The label, drawable name and id prefix all
     * use the same lowercase word.
     */
    private void initMotorbike() {
        if (motorbikeWall.size() == 0) {
            motorbikeWall.add(new CategoryObj("Motorbike", R.drawable.motorbike_img, "motorbike_1"));
            motorbikeWall.add(new CategoryObj("Motorbike", R.drawable.motorbike_img, "motorbike_2"));
        }
    }

    /**
     * Fills musicWall with music_1 and music_2. As in every category method, a non-empty list is
     * left exactly as it is.
     */
    private void initMusic() {
        if (musicWall.size() == 0) {
            musicWall.add(new CategoryObj("Music", R.drawable.music_img, "music_1"));
            musicWall.add(new CategoryObj("Music", R.drawable.music_img, "music_2"));
        }
    }

    /**
     * Fills natureWall with two Nature entries. Adding more means appending further add lines
     * inside the guard, continuing the numbering at nature_3.
     */
    private void initNature() {
        if (natureWall.size() == 0) {
            natureWall.add(new CategoryObj("Nature", R.drawable.nature_img, "nature_1"));
            natureWall.add(new CategoryObj("Nature", R.drawable.nature_img, "nature_2"));
        }
    }

    /**
     * Fills spaceWall with space_1 and space_2 under the Space label and the space_img drawable.
     */
    private void initSpace() {
        if (spaceWall.size() == 0) {
            spaceWall.add(new CategoryObj("Space", R.drawable.space_img, "space_1"));
            spaceWall.add(new CategoryObj("Space", R.drawable.space_img, "space_2"));
        }
    }

    /**
     * Fills sportWall with two Sport entries, giving a list size of 2 after construction.
     */
    private void initSport() {
        if (sportWall.size() == 0) {
            sportWall.add(new CategoryObj("Sport", R.drawable.sport_img, "sport_1"));
            sportWall.add(new CategoryObj("Sport", R.drawable.sport_img, "sport_2"));
        }
    }

    /**
     * Fills technologyWall with technology_1 and technology_2. This is the last category method
     * the constructor calls before init4k.
     */
    private void initTechnology() {
        if (technologyWall.size() == 0) {
            technologyWall.add(new CategoryObj("Technology", R.drawable.technology_img, "technology_1"));
            technologyWall.add(new CategoryObj("Technology", R.drawable.technology_img, "technology_2"));
        }
    }

    /**
     * Fills wall4k with three entries, numbered 4k_1 to 4k_3 in the third argument and all sharing
     * 4K as the second. Like the category methods, it adds nothing once the list has entries, so
     * the size stays 3 after repeated calls.
     */
    private void init4k() {
        // If this check were removed, every later call would append three more entries: after two
        // calls wall4k would hold 6, with each id appearing twice.
        if (wall4k.size() == 0) {
            wall4k.add(new WallpaperObj("", "4K", "4k_1"));
            wall4k.add(new WallpaperObj("", "4K", "4k_2"));
            // Third and last entry, at index 2. A fourth entry would be added after this line, and
            // callers indexing wall4k would then see size 4.
            wall4k.add(new WallpaperObj("", "4K", "4k_3"));
        }
    }
}
