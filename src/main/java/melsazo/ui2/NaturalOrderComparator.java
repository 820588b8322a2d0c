/*
 * Compares strings in natural order, so numbers inside them are ordered by value rather than
 * character by character. nextChunk cuts each string into alternating runs of digits and
 * non-digits, and matching runs are compared pair by pair until one pair differs.
 */
package melsazo.ui2;

public class NaturalOrderComparator
{

    public static int compare(Object o1, Object o2)
    {
        // Any pair that is not two Strings compares as equal.
        if (o1 instanceof String && o2 instanceof String)
        {
            String s1 = (String) o1;
            String s2 = (String) o2;
            int n1 = 0, n2 = 0;
            int len1 = s1.length();
            int len2 = s2.length();
            while (n1 < len1 && n2 < len2)
            {
                String t1 = nextChunk(s1, len1, n1);
                n1 += t1.length();
                String t2 = nextChunk(s2, len2, n2);
                n2 += t2.length();
                int result = 0;
                // Digit runs are compared by length first, then digit by digit, without parsing,
                // so long runs cannot overflow. For example, "file9" sorts before "file10" because
                // "9" is shorter than "10". Leading zeros count toward the length, so "007" sorts
                // after "7".
                if (isDigit(t1.charAt(0)) && isDigit(t2.charAt(0)))
                {
                    int tlen1 = t1.length();
                    result = tlen1 - t2.length();
                    if (result == 0)
                    {
                        for (int i = 0; i < tlen1; ++i)
                        {
                            result = t1.charAt(i) - t2.charAt(i);
                            if (result != 0)
                            {
                                break;
                            }
                        }
                    }
                } else
                {
                    // A digit run against a text run, or two text runs, fall back to plain String
                    // ordering.
                    result = t1.compareTo(t2);
                }
                if (result != 0)
                {
                    return result;
                }
            }
            // When one string runs out and all its runs were equal, the shorter string sorts
            // first: "a" before "a1" gives 1 - 2 = -1.
            return len1 - len2;
        }
        return 0;
    }

    private static String nextChunk(String s, int slen, int i)
    {
        StringBuilder ret = new StringBuilder();
        char c = s.charAt(i);
        ret.append(c);
        ++i;
        if (isDigit(c))
        {
            while (i < slen)
            {
                c = s.charAt(i);
                if (!isDigit(c))
                {
                    break;
                }
                ret.append(c);
                ++i;
            }
        } else
        {
            while (i < slen)
            {
                c = s.charAt(i);
                if (isDigit(c))
                {
                    break;
                }
                ret.append(c);
                ++i;
            }
        }
        return ret.toString();
    }

    /**
     * Only the ASCII characters 0 to 9 count as digits.
     */
    private static boolean isDigit(char ch)
    {
        if (ch >= 48 && ch <= 57)
        {
            return true;
        }
        return false;
    }
}
