/*
 * Plain value pair of a name and a phone, with equality and hashing over both fields, where two
 * nulls compare equal and a null hashes as 0.
 */
package app.sales;


import app.util2.NullChecks;

public final class Contact {
  public final String name;
  public final String phone;

  public Contact(String str, String str2) {
    this.name = str;
    this.phone = str2;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof Contact) {
        Contact contact = (Contact) obj;
        if (NullChecks.areEqual((Object) this.name, (Object) contact.name)) {
          if (NullChecks.areEqual((Object) this.phone, (Object) contact.phone)) {
            return true;
          }
        }
      }
      return false;
    }
    return true;
  }

  /**
   * Hash is name*31 + phone; e.g. both null gives 0, and swapping name and phone usually changes
   * the result.
   */
  public int hashCode() {
    String str = this.name;
    int i = 0;
    int hashCode = (str != null ? str.hashCode() : 0) * 31;
    String str2 = this.phone;
    if (str2 != null) {
      i = str2.hashCode();
    }
    return hashCode + i;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("Contact(name=");
    sb.append(this.name);
    sb.append(", phone=");
    return sb.append(this.phone).append(')').toString();
  }
}
