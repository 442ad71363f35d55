/*
 * Maps the media player's position in milliseconds to one of 109 wheel slots and a matching
 * "n/108" counter, then posts itself again on the activity's handler, so one instance keeps
 * driving the display for as long as it stays posted. Each tick reads the position, walks a chain
 * of contiguous time windows, selects the slot of the window that holds it and writes the counter.
 * The windows for names 10, 20 through 100 and 108 also ask actionHelper for an interstitial, once
 * per entry, by comparing against the counter text the previous tick left. No branch of run ends
 * the loop.
 */
package talravik.shriganesh108names;

/**
 * Polls the playback position every 100 ms and moves the wheel and the
 * counter text to the name currently being sung.
 */
class PlaybackProgressUpdater implements Runnable {

    /**
     * Every tick reads wheelPicker, countText, actionHelper and handler from the activity with no
     * null check, so all four must be set before the first post. Only mediaPlayer may be null.
     */
    PlaybackProgressUpdater(SongPlayActivity activity) {
        // The only state kept here; the counter text in countText is what carries information from
        // one tick to the next.
        this.activity = activity;
    }

    /**
     * Runs once per post: it reads the position, updates the wheel and counter, may request an
     * interstitial, and schedules the next run as its last step.
     */
    @Override
    public void run() {
        // Defaults to 0 so a missing player counts as the lead-in: slot 0 is selected and the
        // counter is left as it was.
        long currentDuration = 0;
        // getCurrentPosition gives milliseconds as an int, widened here to long; nothing else is
        // used as a clock, so a paused player lands in the same window tick after tick.
        if (activity.mediaPlayer != null) currentDuration = activity.mediaPlayer.getCurrentPosition();
        // The counter as the previous tick left it. A window with an interstitial requests it only
        // on the tick that moves the counter into it, so once per pass.
        String shownCount = activity.countText.getText().toString();
        // Reapplied on every tick, before any selection, so the wheel is non-cyclic whenever a
        // position is applied, whatever may change it between ticks.
        activity.wheelPicker.setCyclic(false);
        // The lead-in, up to and including 8000 ms, only moves the wheel to slot 0 and leaves
        // countText alone. After playback returns to the start, the old counter, such as
        // "108/108", stays visible until the position passes 8000 ms and "1/108" replaces it.
        if (currentDuration <= 8000) {
            activity.wheelPicker.setSelectedItemPosition(0);
        } else if (currentDuration > 8000 && currentDuration <= 13402) {
            // Slot index and counter number are the same n in every branch, so the wheel and the
            // text never disagree.
            activity.wheelPicker.setSelectedItemPosition(1);
            activity.countText.setText("1/108");
        } else if (currentDuration > 13402 && currentDuration <= 19167) {
            activity.wheelPicker.setSelectedItemPosition(2);
            activity.countText.setText("2/108");
        } else if (currentDuration > 19167 && currentDuration <= 24578) {
            // Example: 20000 ms fails the tests for slots 1 and 2 (20000 > 19167) and matches
            // here, so the wheel goes to 3 and the text to "3/108".
            activity.wheelPicker.setSelectedItemPosition(3);
            activity.countText.setText("3/108");
        } else if (currentDuration > 24578 && currentDuration <= 29402) {
            activity.wheelPicker.setSelectedItemPosition(4);
            activity.countText.setText("4/108");
        } else if (currentDuration > 29402 && currentDuration <= 33802) {
            activity.wheelPicker.setSelectedItemPosition(5);
            activity.countText.setText("5/108");
        } else if (currentDuration > 33802 && currentDuration <= 37978) {
            activity.wheelPicker.setSelectedItemPosition(6);
            activity.countText.setText("6/108");
        } else if (currentDuration > 37978 && currentDuration <= 41846) {
            activity.wheelPicker.setSelectedItemPosition(7);
            activity.countText.setText("7/108");
        } else if (currentDuration > 41846 && currentDuration <= 45819) {
            activity.wheelPicker.setSelectedItemPosition(8);
            activity.countText.setText("8/108");
        } else if (currentDuration > 45819 && currentDuration <= 49866) {
            activity.wheelPicker.setSelectedItemPosition(9);
            activity.countText.setText("9/108");
        } else if (currentDuration > 49866 && currentDuration <= 54224) {
            // Worked example of the entry test: the first tick past 49866 ms sees shownCount
            // "9/108" and requests; later ticks in this window see "10/108" and skip. A pause here
            // keeps ticking with the same text, so no second request follows.
            activity.wheelPicker.setSelectedItemPosition(10);
            activity.countText.setText("10/108");
            // Every tenth name requests an interstitial once per pass, not on every tick spent
            // inside the window.
            if (!"10/108".equals(shownCount)) activity.actionHelper.loadInterstitial("text");
        } else if (currentDuration > 54224 && currentDuration <= 59003) {
            // Leaving window 10 changes the counter, so seeking back into it later finds a
            // different text and requests again; one request per pass holds only for forward play.
            activity.wheelPicker.setSelectedItemPosition(11);
            activity.countText.setText("11/108");
        } else if (currentDuration > 59003 && currentDuration <= 63766) {
            activity.wheelPicker.setSelectedItemPosition(12);
            activity.countText.setText("12/108");
        } else if (currentDuration > 63766 && currentDuration <= 67900) {
            activity.wheelPicker.setSelectedItemPosition(13);
            activity.countText.setText("13/108");
        } else if (currentDuration > 67900 && currentDuration <= 71807) {
            activity.wheelPicker.setSelectedItemPosition(14);
            activity.countText.setText("14/108");
        } else if (currentDuration > 71807 && currentDuration <= 77121) {
            // Window widths range from 2748 to 6471 ms outside the final one, so the slot can't be
            // computed from the position by division; these explicit bounds are the only mapping.
            activity.wheelPicker.setSelectedItemPosition(15);
            activity.countText.setText("15/108");
        } else if (currentDuration > 77121 && currentDuration <= 81262) {
            activity.wheelPicker.setSelectedItemPosition(16);
            activity.countText.setText("16/108");
        } else if (currentDuration > 81262 && currentDuration <= 85613) {
            activity.wheelPicker.setSelectedItemPosition(17);
            activity.countText.setText("17/108");
        } else if (currentDuration > 85613 && currentDuration <= 89697) {
            activity.wheelPicker.setSelectedItemPosition(18);
            activity.countText.setText("18/108");
        } else if (currentDuration > 89697 && currentDuration <= 93073) {
            activity.wheelPicker.setSelectedItemPosition(19);
            activity.countText.setText("19/108");
        } else if (currentDuration > 93073 && currentDuration <= 97238) {
            // Entry is detected purely from the counter text, so a seek that lands straight in
            // 93073 to 97238 ms from any other window, say slot 3, still requests.
            activity.wheelPicker.setSelectedItemPosition(20);
            activity.countText.setText("20/108");
            // The request works the same way as at name 10.
            if (!"20/108".equals(shownCount)) activity.actionHelper.loadInterstitial("text");
        } else if (currentDuration > 97238 && currentDuration <= 101519) {
            activity.wheelPicker.setSelectedItemPosition(21);
            activity.countText.setText("21/108");
        } else if (currentDuration > 101519 && currentDuration <= 104722) {
            activity.wheelPicker.setSelectedItemPosition(22);
            activity.countText.setText("22/108");
        } else if (currentDuration > 104722 && currentDuration <= 108507) {
            activity.wheelPicker.setSelectedItemPosition(23);
            activity.countText.setText("23/108");
        } else if (currentDuration > 108507 && currentDuration <= 112623) {
            activity.wheelPicker.setSelectedItemPosition(24);
            activity.countText.setText("24/108");
        } else if (currentDuration > 112623 && currentDuration <= 116528) {
            activity.wheelPicker.setSelectedItemPosition(25);
            activity.countText.setText("25/108");
        } else if (currentDuration > 116528 && currentDuration <= 120103) {
            activity.wheelPicker.setSelectedItemPosition(26);
            activity.countText.setText("26/108");
        } else if (currentDuration > 120103 && currentDuration <= 123764) {
            activity.wheelPicker.setSelectedItemPosition(27);
            activity.countText.setText("27/108");
        } else if (currentDuration > 123764 && currentDuration <= 127830) {
            activity.wheelPicker.setSelectedItemPosition(28);
            activity.countText.setText("28/108");
        } else if (currentDuration > 127830 && currentDuration <= 131825) {
            activity.wheelPicker.setSelectedItemPosition(29);
            activity.countText.setText("29/108");
        } else if (currentDuration > 131825 && currentDuration <= 137123) {
            // Width 5298 ms (137123 − 131825), one of the longer windows, yet the number of
            // requests depends only on entries, not on how many ticks fall inside.
            activity.wheelPicker.setSelectedItemPosition(30);
            activity.countText.setText("30/108");
            if (!"30/108".equals(shownCount)) activity.actionHelper.loadInterstitial("text");
        } else if (currentDuration > 137123 && currentDuration <= 141301) {
            activity.wheelPicker.setSelectedItemPosition(31);
            activity.countText.setText("31/108");
        } else if (currentDuration > 141301 && currentDuration <= 144956) {
            activity.wheelPicker.setSelectedItemPosition(32);
            activity.countText.setText("32/108");
        } else if (currentDuration > 144956 && currentDuration <= 148247) {
            activity.wheelPicker.setSelectedItemPosition(33);
            activity.countText.setText("33/108");
        } else if (currentDuration > 148247 && currentDuration <= 152911) {
            activity.wheelPicker.setSelectedItemPosition(34);
            activity.countText.setText("34/108");
        } else if (currentDuration > 152911 && currentDuration <= 156923) {
            activity.wheelPicker.setSelectedItemPosition(35);
            activity.countText.setText("35/108");
        } else if (currentDuration > 156923 && currentDuration <= 160962) {
            activity.wheelPicker.setSelectedItemPosition(36);
            activity.countText.setText("36/108");
        } else if (currentDuration > 160962 && currentDuration <= 164035) {
            activity.wheelPicker.setSelectedItemPosition(37);
            activity.countText.setText("37/108");
        } else if (currentDuration > 164035 && currentDuration <= 168513) {
            activity.wheelPicker.setSelectedItemPosition(38);
            activity.countText.setText("38/108");
        } else if (currentDuration > 168513 && currentDuration <= 171923) {
            activity.wheelPicker.setSelectedItemPosition(39);
            activity.countText.setText("39/108");
        } else if (currentDuration > 171923 && currentDuration <= 174929) {
            // Width 3006 ms (174929 − 171923), the narrowest of the windows that request an
            // interstitial.
            activity.wheelPicker.setSelectedItemPosition(40);
            activity.countText.setText("40/108");
            if (!"40/108".equals(shownCount)) activity.actionHelper.loadInterstitial("text");
        } else if (currentDuration > 174929 && currentDuration <= 178479) {
            activity.wheelPicker.setSelectedItemPosition(41);
            activity.countText.setText("41/108");
        } else if (currentDuration > 178479 && currentDuration <= 183581) {
            // Because every window tests both of its bounds, reordering the branches would still
            // select the same slot; a position near the end, though, passes through about a
            // hundred failed comparisons first.
            activity.wheelPicker.setSelectedItemPosition(42);
            activity.countText.setText("42/108");
        } else if (currentDuration > 183581 && currentDuration <= 187448) {
            activity.wheelPicker.setSelectedItemPosition(43);
            activity.countText.setText("43/108");
        } else if (currentDuration > 187448 && currentDuration <= 191078) {
            activity.wheelPicker.setSelectedItemPosition(44);
            activity.countText.setText("44/108");
        } else if (currentDuration > 191078 && currentDuration <= 194702) {
            activity.wheelPicker.setSelectedItemPosition(45);
            activity.countText.setText("45/108");
        } else if (currentDuration > 194702 && currentDuration <= 198237) {
            activity.wheelPicker.setSelectedItemPosition(46);
            activity.countText.setText("46/108");
        } else if (currentDuration > 198237 && currentDuration <= 202518) {
            activity.wheelPicker.setSelectedItemPosition(47);
            activity.countText.setText("47/108");
        } else if (currentDuration > 202518 && currentDuration <= 206339) {
            activity.wheelPicker.setSelectedItemPosition(48);
            activity.countText.setText("48/108");
        } else if (currentDuration > 206339 && currentDuration <= 211541) {
            activity.wheelPicker.setSelectedItemPosition(49);
            activity.countText.setText("49/108");
        } else if (currentDuration > 211541 && currentDuration <= 216103) {
            activity.wheelPicker.setSelectedItemPosition(50);
            activity.countText.setText("50/108");
            // Name 50 requests once per pass too.
            if (!"50/108".equals(shownCount)) activity.actionHelper.loadInterstitial("text");
        } else if (currentDuration > 216103 && currentDuration <= 219479) {
            activity.wheelPicker.setSelectedItemPosition(51);
            activity.countText.setText("51/108");
        } else if (currentDuration > 219479 && currentDuration <= 223185) {
            activity.wheelPicker.setSelectedItemPosition(52);
            activity.countText.setText("52/108");
        } else if (currentDuration > 223185 && currentDuration <= 226330) {
            activity.wheelPicker.setSelectedItemPosition(53);
            activity.countText.setText("53/108");
        } else if (currentDuration > 226330 && currentDuration <= 230294) {
            activity.wheelPicker.setSelectedItemPosition(54);
            activity.countText.setText("54/108");
        } else if (currentDuration > 230294 && currentDuration <= 233973) {
            activity.wheelPicker.setSelectedItemPosition(55);
            activity.countText.setText("55/108");
        } else if (currentDuration > 233973 && currentDuration <= 236765) {
            // Width 2792 ms (236765 − 233973), among the narrowest; a seek can carry the position
            // past it between two ticks, and then the counter jumps from 55 to 57 with no 56 in
            // between.
            activity.wheelPicker.setSelectedItemPosition(56);
            activity.countText.setText("56/108");
        } else if (currentDuration > 236765 && currentDuration <= 239760) {
            activity.wheelPicker.setSelectedItemPosition(57);
            activity.countText.setText("57/108");
        } else if (currentDuration > 239760 && currentDuration <= 244225) {
            activity.wheelPicker.setSelectedItemPosition(58);
            activity.countText.setText("58/108");
        } else if (currentDuration > 244225 && currentDuration <= 247386) {
            activity.wheelPicker.setSelectedItemPosition(59);
            activity.countText.setText("59/108");
        } else if (currentDuration > 247386 && currentDuration <= 250528) {
            activity.wheelPicker.setSelectedItemPosition(60);
            activity.countText.setText("60/108");
            if (!"60/108".equals(shownCount)) activity.actionHelper.loadInterstitial("text");
        } else if (currentDuration > 250528 && currentDuration <= 254089) {
            activity.wheelPicker.setSelectedItemPosition(61);
            activity.countText.setText("61/108");
        } else if (currentDuration > 254089 && currentDuration <= 257397) {
            activity.wheelPicker.setSelectedItemPosition(62);
            activity.countText.setText("62/108");
        } else if (currentDuration > 257397 && currentDuration <= 261357) {
            activity.wheelPicker.setSelectedItemPosition(63);
            activity.countText.setText("63/108");
        } else if (currentDuration > 261357 && currentDuration <= 265101) {
            activity.wheelPicker.setSelectedItemPosition(64);
            activity.countText.setText("64/108");
        } else if (currentDuration > 265101 && currentDuration <= 268309) {
            activity.wheelPicker.setSelectedItemPosition(65);
            activity.countText.setText("65/108");
        } else if (currentDuration > 268309 && currentDuration <= 272795) {
            // Each bound appears twice, as the upper end of one window and the lower end of the
            // next. Changing only one copy opens a gap, where no branch matches and both views
            // freeze, or an overlap that the earlier branch wins.
            activity.wheelPicker.setSelectedItemPosition(66);
            activity.countText.setText("66/108");
        } else if (currentDuration > 272795 && currentDuration <= 276627) {
            activity.wheelPicker.setSelectedItemPosition(67);
            activity.countText.setText("67/108");
        } else if (currentDuration > 276627 && currentDuration <= 279769) {
            activity.wheelPicker.setSelectedItemPosition(68);
            activity.countText.setText("68/108");
        } else if (currentDuration > 279769 && currentDuration <= 283941) {
            activity.wheelPicker.setSelectedItemPosition(69);
            activity.countText.setText("69/108");
        } else if (currentDuration > 283941 && currentDuration <= 287080) {
            // If the position jumps from below 283941 to above 287080 between two ticks, window 70
            // is never the landing window and its request is not made on that pass.
            activity.wheelPicker.setSelectedItemPosition(70);
            activity.countText.setText("70/108");
            if (!"70/108".equals(shownCount)) activity.actionHelper.loadInterstitial("text");
        } else if (currentDuration > 287080 && currentDuration <= 290895) {
            activity.wheelPicker.setSelectedItemPosition(71);
            activity.countText.setText("71/108");
        } else if (currentDuration > 290895 && currentDuration <= 293859) {
            activity.wheelPicker.setSelectedItemPosition(72);
            activity.countText.setText("72/108");
        } else if (currentDuration > 293859 && currentDuration <= 297322) {
            activity.wheelPicker.setSelectedItemPosition(73);
            activity.countText.setText("73/108");
        } else if (currentDuration > 297322 && currentDuration <= 302360) {
            activity.wheelPicker.setSelectedItemPosition(74);
            activity.countText.setText("74/108");
        } else if (currentDuration > 302360 && currentDuration <= 306000) {
            // 306000 is the upper bound here and the exclusive lower bound of the next test, so a
            // position of exactly 306000 ms belongs to slot 75.
            activity.wheelPicker.setSelectedItemPosition(75);
            activity.countText.setText("75/108");
        } else if (currentDuration > 306000 && currentDuration <= 309358) {
            activity.wheelPicker.setSelectedItemPosition(76);
            activity.countText.setText("76/108");
        } else if (currentDuration > 309358 && currentDuration <= 314323) {
            activity.wheelPicker.setSelectedItemPosition(77);
            activity.countText.setText("77/108");
        } else if (currentDuration > 314323 && currentDuration <= 317567) {
            activity.wheelPicker.setSelectedItemPosition(78);
            activity.countText.setText("78/108");
        } else if (currentDuration > 317567 && currentDuration <= 321167) {
            activity.wheelPicker.setSelectedItemPosition(79);
            activity.countText.setText("79/108");
        } else if (currentDuration > 321167 && currentDuration <= 324322) {
            activity.wheelPicker.setSelectedItemPosition(80);
            activity.countText.setText("80/108");
            // Requests at names 70, 80 and 90 follow the same pattern: one call as the counter
            // enters the window.
            if (!"80/108".equals(shownCount)) activity.actionHelper.loadInterstitial("text");
        } else if (currentDuration > 324322 && currentDuration <= 329286) {
            activity.wheelPicker.setSelectedItemPosition(81);
            activity.countText.setText("81/108");
        } else if (currentDuration > 329286 && currentDuration <= 333495) {
            activity.wheelPicker.setSelectedItemPosition(82);
            activity.countText.setText("82/108");
        } else if (currentDuration > 333495 && currentDuration <= 337299) {
            activity.wheelPicker.setSelectedItemPosition(83);
            activity.countText.setText("83/108");
        } else if (currentDuration > 337299 && currentDuration <= 341013) {
            activity.wheelPicker.setSelectedItemPosition(84);
            activity.countText.setText("84/108");
        } else if (currentDuration > 341013 && currentDuration <= 344806) {
            activity.wheelPicker.setSelectedItemPosition(85);
            activity.countText.setText("85/108");
        } else if (currentDuration > 344806 && currentDuration <= 347966) {
            activity.wheelPicker.setSelectedItemPosition(86);
            activity.countText.setText("86/108");
        } else if (currentDuration > 347966 && currentDuration <= 353479) {
            activity.wheelPicker.setSelectedItemPosition(87);
            activity.countText.setText("87/108");
        } else if (currentDuration > 353479 && currentDuration <= 357069) {
            activity.wheelPicker.setSelectedItemPosition(88);
            activity.countText.setText("88/108");
        } else if (currentDuration > 357069 && currentDuration <= 360674) {
            activity.wheelPicker.setSelectedItemPosition(89);
            activity.countText.setText("89/108");
        } else if (currentDuration > 360674 && currentDuration <= 364227) {
            activity.wheelPicker.setSelectedItemPosition(90);
            activity.countText.setText("90/108");
            if (!"90/108".equals(shownCount)) activity.actionHelper.loadInterstitial("text");
        } else if (currentDuration > 364227 && currentDuration <= 367655) {
            activity.wheelPicker.setSelectedItemPosition(91);
            activity.countText.setText("91/108");
        } else if (currentDuration > 367655 && currentDuration <= 371021) {
            activity.wheelPicker.setSelectedItemPosition(92);
            activity.countText.setText("92/108");
        } else if (currentDuration > 371021 && currentDuration <= 374148) {
            activity.wheelPicker.setSelectedItemPosition(93);
            activity.countText.setText("93/108");
        } else if (currentDuration > 374148 && currentDuration <= 376925) {
            activity.wheelPicker.setSelectedItemPosition(94);
            activity.countText.setText("94/108");
        } else if (currentDuration > 376925 && currentDuration <= 380294) {
            activity.wheelPicker.setSelectedItemPosition(95);
            activity.countText.setText("95/108");
        } else if (currentDuration > 380294 && currentDuration <= 384388) {
            activity.wheelPicker.setSelectedItemPosition(96);
            activity.countText.setText("96/108");
        } else if (currentDuration > 384388 && currentDuration <= 388495) {
            activity.wheelPicker.setSelectedItemPosition(97);
            activity.countText.setText("97/108");
        } else if (currentDuration > 388495 && currentDuration <= 392494) {
            activity.wheelPicker.setSelectedItemPosition(98);
            activity.countText.setText("98/108");
        } else if (currentDuration > 392494 && currentDuration <= 397424) {
            activity.wheelPicker.setSelectedItemPosition(99);
            activity.countText.setText("99/108");
        } else if (currentDuration > 397424 && currentDuration <= 403707) {
            // Width 6283 ms (403707 − 397424); together with the 6471 ms window after it, the
            // longest before the final one.
            activity.wheelPicker.setSelectedItemPosition(100);
            activity.countText.setText("100/108");
            if (!"100/108".equals(shownCount)) activity.actionHelper.loadInterstitial("text");
        } else if (currentDuration > 403707 && currentDuration <= 410178) {
            activity.wheelPicker.setSelectedItemPosition(101);
            activity.countText.setText("101/108");
        } else if (currentDuration > 410178 && currentDuration <= 414318) {
            activity.wheelPicker.setSelectedItemPosition(102);
            activity.countText.setText("102/108");
        } else if (currentDuration > 414318 && currentDuration <= 417066) {
            // The narrowest window, 2748 ms (417066 − 414318), still spans about 27 ticks at the
            // repost delay used below, so uninterrupted play shows every slot many times.
            activity.wheelPicker.setSelectedItemPosition(103);
            activity.countText.setText("103/108");
        } else if (currentDuration > 417066 && currentDuration <= 421560) {
            activity.wheelPicker.setSelectedItemPosition(104);
            activity.countText.setText("104/108");
        } else if (currentDuration > 421560 && currentDuration <= 424681) {
            activity.wheelPicker.setSelectedItemPosition(105);
            activity.countText.setText("105/108");
        } else if (currentDuration > 424681 && currentDuration <= 428124) {
            activity.wheelPicker.setSelectedItemPosition(106);
            activity.countText.setText("106/108");
        } else if (currentDuration > 428124 && currentDuration <= 431872) {
            activity.wheelPicker.setSelectedItemPosition(107);
            activity.countText.setText("107/108");
        } else if (currentDuration > 431872 && currentDuration <= 443880) {
            // Past 443880 ms no branch matches: the wheel stays at 108 and the counter at
            // "108/108" until the position drops, and no new request is made because the text
            // still matches.
            activity.wheelPicker.setSelectedItemPosition(108);
            activity.countText.setText("108/108");
            // The final window is 12008 ms wide (443880 − 431872), far longer than any other. It
            // requests "video" rather than "text", again once per pass.
            if (!"108/108".equals(shownCount)) activity.actionHelper.loadInterstitial("video");
        }
        // Posts again after every tick, even when mediaPlayer is null, so the loop keeps running
        // with no song loaded; it stops only if this pending post is removed or the handler's
        // looper stops. Since run touches views, the handler must deliver on the main thread.
        activity.handler.postDelayed(this, 100);
    }

    /**
     * Every view, flag and helper used by run is reached through this reference on each tick.
     */
    final SongPlayActivity activity;
}
