/*
 * Keeps the signed-in session in memory and copies it into a private SharedPreferences file. The
 * constructor rebuilds the session from the stored keys, saveSession and updateSessionId write
 * keys back, and clearSession wipes the whole file. getSession and the methods that change the
 * session are synchronized on the store, so their reads and writes of the session field happen one
 * at a time. Login and logout are reported by launching SessionLoginNotifier or ClearSessionJob on
 * the main dispatcher, and both go through the listeners list.
 */
package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenlevo.hermes.utils.ByteArrayUtilKtKt;
import com.zenlevo.mercurymodel.User;
import com.zenlevo.mercurysafe.Secret;

import java.util.ArrayList;

import util.DbQueryUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class AuthSessionStore {
   public final Context context;
   /**
    * Each listener receives a user ID, a logged-in flag and a user, and the notifier jobs call
    * them in list order.
    */
   public final ArrayList<Function3<Long, Boolean, User, Unit>> listeners;
   public final String prefsName;
   public Session session;
   public String email;
   public String phoneNumber;

   public AuthSessionStore(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      this.listeners = new ArrayList<>();
      this.prefsName = "com.zenlevo.mercury.auth";
      // This literal matches prefsName, and the other methods open the file through that field, so
      // the two must stay equal.
      SharedPreferences prefs = this.context.getSharedPreferences("com.zenlevo.mercury.auth", Context.MODE_PRIVATE);
      // A user ID of 0 means no user is stored, and the check below treats it as absent.
      long userId = prefs.getLong("USER_ID", 0L);
      String sessionId = prefs.getString("SESSION_ID", null);
      String encodedIv = prefs.getString("SECRET_IV", null);
      byte[] iv;
      if (encodedIv != null) {
         iv = ByteArrayUtilKtKt.toByteArrayAsBase64(encodedIv);
      } else {
         iv = null;
      }

      String encodedSecret = prefs.getString("SECRET_ENCRYPTED", null);
      byte[] encryptedSecret;
      if (encodedSecret != null) {
         encryptedSecret = ByteArrayUtilKtKt.toByteArrayAsBase64(encodedSecret);
      } else {
         encryptedSecret = null;
      }

      // Defaults to 1, the same status saveSession gives a new session.
      int lastStatus = prefs.getInt("USER_LAST_STATUS", 1);
      // A session is rebuilt only when all four parts are present. For example, a stored user ID
      // and session ID without SECRET_IV leave session null, while email and phone are still read.
      if (userId != 0L && sessionId != null && iv != null && encryptedSecret != null) {
         this.session = new Session(sessionId, new Secret(iv, encryptedSecret), userId, lastStatus);
      } else {
         this.session = null;
      }

      this.email = prefs.getString("EMAIL", null);
      this.phoneNumber = prefs.getString("PHONE_NUMBER", null);
   }

   public final synchronized Session getSession() {
      return this.session;
   }

   /**
    * Replaces only the session ID, and only for the user who owns the current session. With a
    * stored user 5, a call for user 7 returns without writing anything.
    */
   public final synchronized void updateSessionId(long userId, String sId) {
      Intrinsics.checkNotNullParameter(sId, "sId");
      Session current = this.session;
      if (current == null) {
         return;
      }

      if (current.userId != userId) {
         return;
      }

      // Only SESSION_ID is rewritten, so the stored user ID, secret and status keep their values.
      this.session = Session.copy(current, sId, 14);
      SharedPreferences.Editor editor = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).edit();
      editor.putString("SESSION_ID", sId);
      editor.apply();
   }

   /**
    * Keeps a new sign-in: the secret is sealed under the key store's key, the keys the constructor
    * reads are written, and listeners are told of the login on the main thread.
    */
   public final synchronized void saveSession(long userId, String sId, String secret) {
      Intrinsics.checkNotNullParameter(sId, "sId");
      Intrinsics.checkNotNullParameter(secret, "secret");
      // The sealed Secret carries an IV and a ciphertext, and both are stored as Base64 so the
      // constructor can decode them back.
      Secret sealed = DbQueryUtil.INSTANCE.encrypt(secret);
      this.session = new Session(sId, sealed, userId, 1);
      SharedPreferences.Editor editor = this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).edit();
      editor.putLong("USER_ID", userId);
      editor.putString("SESSION_ID", sId);
      editor.putString("SECRET_IV", ByteArrayUtilKtKt.toBase64String(sealed.getIv()));
      editor.putString("SECRET_ENCRYPTED", ByteArrayUtilKtKt.toBase64String(sealed.getEncrypted()));
      editor.apply();
      // Login is reported with the flag true and no User object.
      BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SessionLoginNotifier(this, userId, true, null, null));
   }

   public final void addListener(Function3<Long, Boolean, User, Unit> listener) {
      this.listeners.add(listener);
   }

   public final synchronized void clearSession() {
      Session current = this.session;
      // Captured before the session is dropped, so the logout notice can name the user. It is null
      // when there was no session.
      Long userId;
      if (current == null) {
         userId = null;
      } else {
         userId = current.userId;
      }

      this.session = null;
      this.email = null;
      this.phoneNumber = null;
      // clear() also removes EMAIL, PHONE_NUMBER and USER_LAST_STATUS, so a new store built
      // afterwards starts with no session.
      this.context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE).edit().clear().apply();
      // listeners are told about the logout on a coroutine on the main thread (they update live
      // data and screens), with the default start
      BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ClearSessionJob(this, userId, null));
   }
}
