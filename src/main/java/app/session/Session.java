/*
 * Immutable record of a session id, its secret, a user id and a last status. copy builds a new
 * record by taking fields from an existing one through a bit mask. equals, hashCode and toString
 * all cover the same four fields, so equal records hash alike.
 */
package app.session;

import kotlin.jvm.internal.Intrinsics;

import com.zenlevo.mercurysafe.Secret;

public final class Session {

    /** The session id. */
    public final String sessionId;

    /** The session secret. */
    public final Secret secret;

    /** The user id. */
    public final long userId;

    /** The last status. */
    public final int lastStatus;


    public Session( String sId, Secret secret,
            long userId, int lastStatus ) {
        this.sessionId = sId;
        this.secret = secret;
        this.userId = userId;
        this.lastStatus = lastStatus;
    }

    /**
     * Each set bit of the mask takes the matching field from the given session;
     * a clear bit takes the given id or the default value.
     */
    public static Session copy( Session session, String sId, int mask ) {
        // Bit 1 keeps the source id, bit 2 the secret, bit 4 the user id and bit 8 the status;
        // mask 5 keeps the id and the user id but leaves the secret null.
        if ( ( mask & 1 ) != 0 ) {
            sId = session.sessionId;
        }
        Secret secret = ( mask & 2 ) != 0 ? session.secret : null;
        long userId = ( mask & 4 ) != 0 ? session.userId : 0L;
        int lastStatus = ( mask & 8 ) != 0 ? session.lastStatus : 0;
        // These checks run after masking, so a clear bit 2 makes the null secret fail here, as
        // does a null sId when bit 1 is clear.
        Intrinsics.checkNotNullParameter( sId, "sId" );
        Intrinsics.checkNotNullParameter( secret, "secret" );
        return new Session( sId, secret, userId, lastStatus );
    }

    @Override
    public final boolean equals( Object o ) {
        if ( this == o ) {
            return true;
        }
        if ( !( o instanceof Session ) ) {
            return false;
        }
        Session session = ( Session ) o;
        String otherId = session.sessionId;
        if ( !Intrinsics.areEqual( this.sessionId, otherId ) ) {
            return false;
        }
        if ( !Intrinsics.areEqual(
                this.secret,
                session.secret
        ) ) {
            return false;
        }
        return this.userId == session.userId &&
                this.lastStatus == session.lastStatus;
    }

    @Override
    public final int hashCode() {
        int result = ( ( this.sessionId.hashCode() * 31 ) +
                this.secret.hashCode() ) * 31;
        long id = this.userId;
        // The long user id is folded by XORing its high and low halves, so a user id of 1L<<32
        // contributes 1.
        return ( ( result + ( ( int ) ( id ^ ( id >>> 32 ) ) ) ) * 31 ) +
                this.lastStatus;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append( "Session(sId=" );
        sb.append( this.sessionId );
        sb.append( ", secret=" );
        sb.append( this.secret );
        sb.append( ", userId=" );
        sb.append( this.userId );
        sb.append( ", lastStatus=" );
        sb.append( this.lastStatus );
        sb.append( ')' );
        return sb.toString();
    }
}
