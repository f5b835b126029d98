// Stand-in for LiteGo (litesuits, a libs/ jar, not served by any registry): an error a task lets escape on purpose.
package com.litesuits.go.exception;

public class UncatchException extends RuntimeException {
}
