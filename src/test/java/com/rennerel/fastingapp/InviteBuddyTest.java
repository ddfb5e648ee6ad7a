/*
 * Registers Anna, builds her invite link, and reads the buddy link carried inside it. Anna opening
 * her own link must leave her InviteBy unset. Ben then registers and opens the same link, after
 * which each user's InviteBy holds one entry for the other, with uid and the first and last names
 * split from the display name.
 */
package com.rennerel.fastingapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

/**
 * Anna's clock builds the buddy link with her id and name; Ben opens the app with it and
 * each becomes the other's buddy (User_Details.InviteBy). Opening your own link adds no one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteBuddyTest {

    @Test
    public void inviteAndAccept() throws Exception {
        Buddies phones = new Buddies();
        Activity anna = phones.register("anna", "Anna Berg");
        String annaId = Buddies.uid();
        Uri link = Buddies.invite(anna);
        // The invite URI carries the buddy link as its "link" query parameter.
        Uri buddyLink = Uri.parse(link.getQueryParameter("link"));
        assertEquals("buddy-invite.example", buddyLink.getHost());
        assertEquals(annaId, buddyLink.getQueryParameter("userid"));
        assertEquals("Anna", buddyLink.getQueryParameter("firstname"));
        assertEquals("Berg", buddyLink.getQueryParameter("lastname"));

        Buddies.openLink(link);
        // Opening one's own link writes no InviteBy field at all, so the read returns null rather
        // than an empty list.
        assertEquals(null, Buddies.inviteBy(annaId));

        phones.register("ben", "Ben Stone");
        String benId = Buddies.uid();
        // Ben is signed in now, so the same link pairs him with Anna.
        Activity ben = Buddies.openLink(link);
        AppDriver.save(ben);

        List<Map<String, Object>> annas = Buddies.inviteBy(annaId);
        List<Map<String, Object>> bens = Buddies.inviteBy(benId);
        // Exactly one entry on each side, so neither user is added twice.
        assertEquals(1, annas.size());
        assertEquals(benId, annas.get(0).get("userid"));
        assertEquals("Ben", annas.get(0).get("firstname"));
        assertEquals("Stone", annas.get(0).get("lastname"));
        assertEquals(1, bens.size());
        assertEquals(annaId, bens.get(0).get("userid"));
        assertEquals("Anna", bens.get(0).get("firstname"));
        assertEquals("Berg", bens.get(0).get("lastname"));
    }
}
